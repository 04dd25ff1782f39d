/*
 * Converts between the PrefixType and CmacVariant enums and throws GeneralSecurityException on
 * unknown values. The static initializer builds four serialization objects for the AesCmacKey type
 * URL. The parameters serializer and key encoder are keyed by class, and the parameters parser and
 * key decoder are keyed by the type URL bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixTypes {
    public static final KeyDecoder rawAesCmacKeyManager;
    public static final ParamsParser rawAesCmacParser;
    public static final KeyEncoder tinkAesCmacKeyManager;
    public static final ParamsSerializer tinkAesCmacParser;

    /**
     * Maps by ordinal: 1 to TINK, 2 to LEGACY, 3 to RAW and 4 to CRUNCHY. Ordinal 0 or any other
     * value throws with the number() value in the message.
     */
    public static CmacVariant fromOutputPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        int ordinal = prefixType.ordinal();
        if (ordinal == 1) {
            return CmacVariant.TINK;
        }
        if (ordinal == 2) {
            return CmacVariant.LEGACY;
        }
        if (ordinal == 3) {
            return CmacVariant.RAW;
        }
        if (ordinal == 4) {
            return CmacVariant.CRUNCHY;
        }
        int number = prefixType.number();
        // The capacity is the digit count plus 34, the length of the message prefix; for number 7
        // that is 35 chars, so the builder never grows.
        StringBuilder sb = new StringBuilder(String.valueOf(number).length() + 34);
        sb.append("Unable to parse OutputPrefixType: ");
        sb.append(number);
        throw new GeneralSecurityException(sb.toString());
    }

    /**
     * Compares by identity; null or any unlisted variant throws, and a null variant appears as
     * "null" in the message.
     */
    public static PrefixType toOutputPrefixType(CmacVariant variant) throws GeneralSecurityException {
        if (CmacVariant.TINK == variant) {
            return PrefixType.TINK;
        }
        if (CmacVariant.CRUNCHY == variant) {
            return PrefixType.CRUNCHY;
        }
        if (CmacVariant.RAW == variant) {
            return PrefixType.RAW;
        }
        if (CmacVariant.LEGACY == variant) {
            return PrefixType.LEGACY;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }

    static {
        // The type URL bytes are computed once and shared by the parser and the decoder.
        AsciiBytes typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
        tinkAesCmacParser = new ParamsSerializer(CmacParameters.class, CmacParamsConverters.SERIALIZE);
        rawAesCmacParser = new ParamsParser(typeUrl, CmacParamsConverters.PARSE);
        tinkAesCmacKeyManager = new KeyEncoder(CmacKey.class, CmacKeySerializeFunction.INSTANCE);
        rawAesCmacKeyManager = new KeyDecoder(typeUrl, CmacKeyParseFunction.INSTANCE);
    }
}
