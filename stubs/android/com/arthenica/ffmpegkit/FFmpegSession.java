// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. It
// carries out stream-copy commands (`-i <input> -c copy … <output>`): the input (an http(s) URL or a
// file) is copied byte for byte into the output file, on the session's own thread, until the input
// ends or the session is cancelled. A command it can't carry out fails.
package com.arthenica.ffmpegkit;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String command;
    private volatile boolean cancelled;
    private volatile InputStream input;
    private ReturnCode returnCode;
    private String failStackTrace;

    FFmpegSession(String command) {
        this.command = command;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Null while the session runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Why the session failed; null unless it failed. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    void cancel() {
        cancelled = true;
        InputStream in = input;
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // the copy ends either way
            }
        }
    }

    /** Runs the command on the calling thread. */
    void run() {
        try {
            copy(parseArguments(command));
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : ReturnCode.SUCCESS);
        } catch (IOException | IllegalArgumentException e) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : ReturnCode.FAILURE);
            if (!cancelled) failStackTrace = e.toString();
        }
    }

    private void copy(List<String> args) throws IOException {
        String source = null, target = null, userAgent = null;
        boolean streamCopy = false;
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            switch (arg) {
                case "-y": case "-hide_banner": break;
                case "-i": source = value(args, ++i); break;
                case "-user_agent": userAgent = value(args, ++i); break;
                case "-c": streamCopy = "copy".equals(value(args, ++i)); break;
                // muxing settings: a byte copy keeps the input's own container
                case "-loglevel": case "-bsf:a": case "-movflags": case "-f": value(args, ++i); break;
                default:
                    if (arg.startsWith("-") || i != args.size() - 1) throw new IllegalArgumentException("Unsupported option " + arg);
                    target = arg;
            }
        }
        if (source == null || target == null || !streamCopy) {
            throw new IllegalArgumentException("Only '-i <input> -c copy <output>' can be carried out here: " + command);
        }
        try (InputStream in = open(source, userAgent); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; !cancelled && (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            if (!cancelled) throw e;
        }
    }

    private InputStream open(String source, String userAgent) throws IOException {
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            return input = new FileInputStream(source);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        int status = connection.getResponseCode();
        if (status / 100 != 2) {
            connection.disconnect();
            throw new IOException("Server returned " + status + " for " + source);
        }
        input = connection.getInputStream();
        if (cancelled) input.close();
        return input;
    }

    private static String value(List<String> args, int i) {
        if (i >= args.size()) throw new IllegalArgumentException("Missing value for " + args.get(i - 1));
        return args.get(i);
    }

    /** Splits a command line on spaces; single or double quotes keep their spaces. */
    private static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                if (current == null) current = new StringBuilder();
            } else if (c == ' ') {
                if (current != null) args.add(current.toString());
                current = null;
            } else {
                if (current == null) current = new StringBuilder();
                current.append(c);
            }
        }
        if (current != null) args.add(current.toString());
        return args;
    }
}
