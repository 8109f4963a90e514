/*
 * Static entry points that build a fresh CipherHelper from a crypto parameter generated for the
 * data type and password, then use it on files, streams or byte arrays. decryptToStream and
 * decryptFile log every failure and return null or nothing. The *WithResult methods and
 * decryptStreamToFile let exceptions reach the caller and return true otherwise. Each call derives
 * the key again, so calls share no state.
 */
package app.crypto;

import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;
import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;
import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit.eDebugOptionInClass;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class CryptoManager {
    public static final eDebugOptionInClass debugOption = eDebugOptionInClass.CryptoManager;

    /**
     * The generated text becomes UTF-8 bytes, which CipherHelper splits into salt and password and
     * rejects if shorter than 48 bytes.
     */
    private static CipherHelper createHelper(eTutorDataType type, String password) throws UnsupportedEncodingException {
        String cryptoParamText = new CryptoParamGenerator().generateCryptoParam(type, password);
        byte[] cryptoParam = cryptoParamText.getBytes("UTF-8");
        return new CipherHelper(cryptoParam, type);
    }

    /**
     * Returns null when anything fails, from key derivation to a malformed file; the cause is only
     * logged.
     */
    public static ByteArrayInputStream decryptToStream(String filePath, eTutorDataType type, String password, boolean doDecoding) {

        ByteArrayInputStream byteInputStream = null;
        try {
            CipherHelper helper = createHelper(type, password);
            byteInputStream = helper.decryptFileToStream(filePath, doDecoding);
        } catch (Exception e) {
            eTutorCommonDebugUnit.logError(debugOption, "decryptFile", "While decryping file " + filePath + ": " + e.getMessage(), e);
        }
        return (byteInputStream);
    }

    /**
     * A null stream from decryptToStream throws on available() before the output file is opened,
     * and the catch below logs it.
     */
    public static void decryptFile(File inputFile, File outputFile, eTutorDataType type, String password, boolean doDecoding) {
        try {

            ByteArrayInputStream byteInputStream = decryptToStream(inputFile.getAbsolutePath(), type, password, doDecoding);
            byte[] outputData = new byte[byteInputStream.available()];
            byteInputStream.read(outputData);
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                fileOutputStream.write(outputData);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            eTutorCommonDebugUnit.logError(debugOption, "decryptFile", "While decryping file " + inputFile.getAbsolutePath() + ": " + e.getMessage(), e);
        }

    }

    /**
     * Failure is reported only by exception, and the input stream is closed either way.
     */
    public static boolean decryptFileWithResult(File inputFile, File outputFile, eTutorDataType type, String password, String methodName) throws IOException, InvalidKeyException, InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {

        FileInputStream inputStream = new FileInputStream(inputFile);
        try {
            decryptStreamToFile( inputStream,  outputFile,  type,  password);
        } finally {
            inputStream.close();
        }
        return  true ;

    }

    /**
     * Reads the whole file into memory, encrypts it chunk by chunk and writes the result,
     * returning true whenever nothing was thrown.
     */
    public static boolean encryptFileWithResult(File inputFile, File outputFile, eTutorDataType type, String password, String methodName) throws IOException, InvalidKeyException, InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException {

        byte[] inputData = CommonFileUtils.readFileContent(inputFile);
        CommonFileUtils.writeBytes(createHelper(type, password).encrypt(inputData), outputFile);
        return  true ;

    }


    /**
     * Always decodes, and decrypts only the bytes that available() reports and a single read
     * returns.
     */
    public static void decryptStreamToFile(InputStream inputStream, File outputFile, eTutorDataType type, String password) throws IOException, InvalidKeyException, InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        byte[] inputData = new byte[inputStream.available()];

        inputStream.read(inputData);
        inputData = createHelper(type, password).decrypt(inputData, true);
        CommonFileUtils.writeBytes(inputData, outputFile);
    }


    /**
     * Passes a null password to the generator and returns its text unchanged.
     */
    public static String getDatabaseKey(eTutorDataType type) {
        return (new CryptoParamGenerator().generateCryptoParam(type, null));
    }
}
