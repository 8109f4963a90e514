/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, under a key derived once by PBKDF2 from
 * the parameter array given to the constructor. encrypt splits plaintext into 1020-byte pieces and
 * writes each one as a fresh 16-byte IV followed by its padded ciphertext. decrypt walks that same
 * layout in 1040-byte steps and then handles one shorter tail. Both directions go through
 * encryptBlock or decryptBlock, which re-initialise the single shared cipher for every chunk, so
 * calls on one instance must not overlap.
 */
package app.crypto;

import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;
import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;
import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit.eDebugOptionInClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {
    public static final eDebugOptionInClass debugOption = eDebugOptionInClass.CryptoHelper;


    /**
     * The AES key is derived in the constructor and reused for every chunk in both directions; the
     * one Cipher is re-initialised per chunk, which resets its mode and IV.
     */
    private SecretKey key = null;
    private Cipher cipher = null;

    /**
     * Pairs one chunk's IV with its ciphertext; both arrays are held by reference, not copied.
     */
    private class CipherBlock {
        private byte[] iv, data;

        public CipherBlock(byte[] iv, byte[] data) {
            this.iv = iv;
            this.data = data;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getData() {
            return data;
        }
    };

    /**
     * The first 16 bytes are the salt and the rest, read as UTF-8, is the password, so the 48-byte
     * minimum leaves at least 32 password bytes. ezMirror uses the default provider's
     * PBKDF2WithHmacSHA1, and every other type asks the BC provider for PBEWITHHMACSHA1. Any
     * failure is logged and rethrown as IllegalStateException.
     */
    public CipherHelper(byte[] cryptoParam, eTutorDataType type) {
        if (cryptoParam.length < 48) {
            throw new IllegalArgumentException("Crypto-param is too short = " + cryptoParam.length);
        }

        // Get salt and password from the input parameters
        byte[] salt = Arrays.copyOfRange(cryptoParam, 0, 16);
        byte[] passwordBytes = Arrays.copyOfRange(cryptoParam, 16, cryptoParam.length);
        try {
            String password = new String(passwordBytes, "UTF-8");
            // Changing the iteration count or the key length derives a different key, and data
            // written earlier can then no longer be decrypted.
            int iterations = 1024, keyLen = 128;

            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, keyLen);
            SecretKeyFactory factory = (type == eTutorDataType.ezMirror) ?
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1") :
                    SecretKeyFactory.getInstance("PBEWITHHMACSHA1", "BC");


            SecretKey pbe = factory.generateSecret(spec);
            // Only the first 16 encoded bytes become the AES-128 key, whichever factory produced
            // the secret.
            byte[] keyInBytes = Arrays.copyOfRange(pbe.getEncoded(), 0, 16);
            key = new SecretKeySpec(keyInBytes, "AES");

            // PKCS5 padding grows each chunk to the next multiple of 16, so a 1020-byte piece
            // becomes 1024 bytes, the full-chunk size decrypt reads.
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception e) {
            eTutorCommonDebugUnit.logError(debugOption, "CryptoHelper", e.getMessage(), e);
            throw new IllegalStateException(e);
        }
    }


    /**
     * Initialising without an IV lets the provider pick one, which is read back so it can be
     * stored in front of the ciphertext; every chunk gets its own IV.
     */
    private CipherBlock encryptBlock(byte[] inputBlock) throws InvalidKeyException, InvalidParameterSpecException, BadPaddingException,
            IllegalBlockSizeException {
        // Initialize the cipher for encryption
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // Retrieve the IV that was generated for this block
        AlgorithmParameters params = cipher.getParameters();
        byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
        byte[] cipherText = cipher.doFinal(inputBlock);
        return new CipherBlock(iv, cipherText);
    }

    /**
     * Reverses encryptBlock with the IV stored in the chunk; a wrong key or damaged data can
     * surface as BadPaddingException from doFinal.
     */
    private byte[] decryptBlock(CipherBlock input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // Initialize the cipher for decryption
        IvParameterSpec ivSpec = new IvParameterSpec(input.getIv());
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
        return cipher.doFinal(input.getData());
    }


    /**
     * Loads the file into an array sized by available(), then returns the plaintext as an
     * in-memory stream; the file is closed even when decryption throws.
     */
    public ByteArrayInputStream decryptFileToStream(String filePath, boolean doDecoding ) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        File file = new File(filePath);
        DataInputStream fin = new DataInputStream(new FileInputStream(file));


        byte[] outputData;
        try {
            byte[] inputData = new byte[fin.available()];
            fin.read(inputData);
            outputData = decrypt(inputData, doDecoding);
        } finally {
            fin.close();
        }

        return new ByteArrayInputStream(outputData);
    }


    /**
     * With doDecoding false the input array itself is returned. Otherwise i counts unread bytes:
     * 2208 input bytes take two 1040-byte steps and leave i = 128, a 16-byte IV plus 112
     * ciphertext bytes.
     */
    public byte[] decrypt(byte[] inputData, boolean doDecoding) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] decryptedData = inputData;
        if (doDecoding) {
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(inputData);
            DataInputStream fin = new DataInputStream(byteInputStream);

            // The iv and data buffers are reused for every full chunk, because each chunk is
            // decrypted before the next read overwrites them.
            byte[] iv = new byte[16], data = new byte[1024];
            int i = 0, blockLen = 1024 + 16, inputLen = inputData.length;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            // Decrypt the full blocks (16-byte IV followed by 1024 data bytes)
            for (i = inputLen; i >= blockLen; i -= blockLen) {
                CipherBlock block;
                if ((fin.read(iv) != 16) || fin.read(data) != 1024) {
                    throw new IllegalArgumentException("Decrypt: File size is incorrect - short block size = " + data);
                }
                block = new CipherBlock(iv, data);
                byte[] decryptedBlock = decryptBlock(block);
                outputStream.write(decryptedBlock);
            }

            // Check if anything above 16 is present.
            if (i > 16) {
                // The tail is everything after the last full chunk and must hold the IV plus
                // ciphertext of the final, shorter piece.
                byte[] shorterIv = new byte[16], shorterData = new byte[i - 16];
                CipherBlock block;
                if ((fin.read(shorterIv) != 16) || fin.read(shorterData) != shorterData.length) {
                    throw new IllegalArgumentException("Decrypt: File size is incorrect - short(er) block size = " + shorterData.length);
                }
                block = new CipherBlock(shorterIv, shorterData);
                byte[] decryptedBlock = decryptBlock(block);
                outputStream.write(decryptedBlock);
            } else if (i > 0) {
                // 1 to 16 leftover bytes cannot hold an IV plus ciphertext, so they are logged and
                // left out; i = 0 means the input ended on a chunk boundary.
                eTutorCommonDebugUnit.logWarning(debugOption, "CryptoStreamDecrypt",
                        "CryptoStreamDecrypt: Unexpected short number of tail bytes in the input cipher file: " + i);
            }
            fin.close();

            decryptedData = outputStream.toByteArray();
            outputStream.close();
        }

        return (decryptedData);
    }

    /**
     * Empty input gives an empty result. For example, 2140 bytes give two full pieces and a
     * 100-byte tail padded to 112, so the output is 2*1040 + 16 + 112 = 2208 bytes.
     */
    public byte[] encrypt(byte[] inputData) throws IOException, InvalidKeyException, InvalidParameterSpecException, BadPaddingException,
            IllegalBlockSizeException {
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(inputData);
        int blockLen = 1020;
        byte[] data = new byte[blockLen];
        int i = 0, inputLen = byteInputStream.available();

        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        DataOutputStream fout = new DataOutputStream(byteOutputStream);
        for (i = inputLen; i >= blockLen; i -= blockLen) {
            byteInputStream.read(data);
            CipherBlock encryptedBlock = encryptBlock(data);

            fout.write(encryptedBlock.getIv());
            fout.write(encryptedBlock.getData());
        }

        // Check if anything is left above zero.
        if (i > 0) {
            // The tail is shorter than 1020 bytes and pads to between 16 and 1024 bytes.
            byte[] shorterData = new byte[i];
            byteInputStream.read(shorterData);
            CipherBlock encryptedBlock =  encryptBlock(shorterData);
            fout.write(encryptedBlock.getIv());
            fout.write(encryptedBlock.getData());
        }
        fout.close();

        return (byteOutputStream.toByteArray());
    }


}
