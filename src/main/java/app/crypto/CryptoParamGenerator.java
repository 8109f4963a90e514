/*
 * Hashes a data type and a password with SHA-256 into hex text: generateCryptoParam chooses what
 * to hash and sha256Hex does each hash.
 */
package app.crypto;

import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the crypto parameter for a data type and password: 16 characters of salt (from the
 * type) followed by 64 characters of password part (from the type and the password), 80 ASCII
 * bytes in all. The same inputs always give the same text; another password gives another text.
 */
public class CryptoParamGenerator {

    public String generateCryptoParam(eTutorDataType type, String password) {
        // Depends on the type alone, so every password of one type shares these 16 characters.
        String salt = sha256Hex(type.name()).substring(0, 16);
        return salt + sha256Hex(type.name() + "/" + String.valueOf(password));
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive and %064x restores leading zeros, so the text is
            // always 64 characters.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
