/*
 * Connects to a Custom Tabs service. Static helpers pick a package that offers the service and
 * bind to it, and an instance pairs a bound service with its component to open sessions.
 * newSession needs the service to be a CustomTabsServiceStub, since it casts to that type.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomTabsConnector {
    public final ComponentName componentName;
    public final CustomTabsServiceInterface service;

    public CustomTabsConnector(CustomTabsServiceInterface customTabsServiceInterface, ComponentName componentName) {
        this.service = customTabsServiceInterface;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, ServiceConnectionImpl connection) {
        // The connection is given the application context before binding starts.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // Only a non-empty name restricts the intent to one package; a null or empty name sends it
        // without one.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, 33);
    }

    public final CustomTabsSession newSession(SessionCallback callback) {
        SessionWrapper sessionWrapper = new SessionWrapper(callback);
        try {
            // A false reply and a RemoteException both yield null, so callers must handle a null
            // session.
            if (!((CustomTabsServiceStub) this.service).newSession(sessionWrapper)) {
                return null;
            }
            return new CustomTabsSession(this.service, sessionWrapper, this.componentName);
        } catch (RemoteException unused) {
            return null;
        }
    }

    public static String resolvePackageName(Context context, List packages, boolean skipDefault) {
        PackageManager packageManager = context.getPackageManager();
        // Null packages are treated as an empty list.
        List arrayList = packages == null ? new ArrayList() : packages;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        // Unless skipDefault is set, the package of the default handler for an http VIEW intent is
        // checked first. Example: packages [A, B] with default D give the order D, A, B; a default
        // that is also listed is checked twice, which changes nothing.
        if (!skipDefault) {
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            if (resolveInfo != null) {
                String str2 = resolveInfo.activityInfo.packageName;
                ArrayList arrayList2 = new ArrayList(arrayList.size() + 1);
                arrayList2.add(str2);
                if (packages != null) {
                    arrayList2.addAll(packages);
                }
                arrayList = arrayList2;
            }
        }
        Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");
        // Returns the first package, in that order, that resolves the service action, or null when
        // none does, including when the list is empty.
        for (String str : (List<String>) arrayList) {
            intent2.setPackage(str);
            if (packageManager.resolveService(intent2, 0) != null) {
                return str;
            }
        }
        return null;
    }
}
