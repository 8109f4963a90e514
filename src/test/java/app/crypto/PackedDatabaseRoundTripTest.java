/*
 * Tests the database packing path end to end: encryptDatabase packs a file, and unpackEncDatabase
 * restores it into another folder. A second test encrypts in memory with CipherHelper, using the
 * parameter that CryptoParamGenerator derives from the data type and the name, and then decrypts
 * with CryptoManager. A third packs under one name, renames the result to another name, and
 * expects the restored bytes to differ or nothing to be returned. All content is 5000 bytes from a
 * seeded generator.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taldetia.eTutor.common.database.dbutils.CommonDatabaseTableUtils;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

/**
 * A packed database (zip, then encrypted with a key made from its name) unpacks to the same bytes;
 * packed under another name, it does not. An encrypted file decrypts to its bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackedDatabaseRoundTripTest {

    /**
     * Each test gets a fresh temporary folder, and every file the tests write lives under it and
     * is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The unpacker looks for a file named <name>p...; this is how the app names its dumps
    private File makeDatabase(byte[] content) throws Exception {
        File db = new File(tmp.newFolder(), "glossarydbp_1");
        FileUtils.writeByteArrayToFile(db, content);
        return db;
    }

    private static byte[] content() {
        byte[] content = new byte[5000];   // several cipher blocks and a short last one
        // The fixed seed 7 yields the same bytes on every run, so a failure can be reproduced
        // exactly.
        new Random(7).nextBytes(content);
        return content;
    }

    @Test
    public void unpacksToTheSameBytes() throws Exception {
        byte[] content = content();
        File db = makeDatabase(content);

        // Packs into the database file's own folder, and the returned string is the path of the
        // encrypted file.
        String enc = CommonDatabaseTableUtils.encryptDatabase("glossarydb", db.getPath(), db.getParent(), eTutorDataType.ezPrism);
        // Unpacks into a separate empty folder, so the result cannot be mistaken for the source
        // file.
        File unpacked = CommonDatabaseTableUtils.unpackEncDatabase(new File(enc), tmp.newFolder());

        assertNotNull(unpacked);
        assertArrayEquals(content, FileUtils.readFileToByteArray(unpacked));
    }

    @Test
    public void decryptingAnEncryptedFileGivesItsBytesBack() throws Exception {
        byte[] content = content();
        File enc = tmp.newFile("glossarydbenc");
        // Encrypts with a parameter built from the same data type and name that
        // decryptFileWithResult is given below, so both sides derive the same key material.
        FileUtils.writeByteArrayToFile(enc, new CipherHelper(new CryptoParamGenerator().generateCryptoParam(eTutorDataType.ezPrism,
                "glossarydb").getBytes("UTF-8"), eTutorDataType.ezPrism).encrypt(content));
        File out = new File(tmp.getRoot(), "glossarydbzip");

        // The call returns a success flag, and the last argument is passed as null.
        assertTrue(CryptoManager.decryptFileWithResult(enc, out, eTutorDataType.ezPrism, "glossarydb", null));
        assertArrayEquals(content, FileUtils.readFileToByteArray(out));
    }

    @Test
    public void packedUnderAnotherNameDoesNotUnpack() throws Exception {
        byte[] content = content();
        File db = makeDatabase(content);

        // Packed under otherdb and then renamed to a glossarydb name, so unpacking derives its key
        // from a name other than the one used to pack.
        String enc = CommonDatabaseTableUtils.encryptDatabase("otherdb", db.getPath(), db.getParent(), eTutorDataType.ezPrism);
        File renamed = new File(tmp.newFolder(), "glossarydbenc");
        FileUtils.moveFile(new File(enc), renamed);
        File unpacked = CommonDatabaseTableUtils.unpackEncDatabase(renamed, tmp.newFolder());

        // Either outcome passes: the unpacker gives null, or it gives bytes that are not the
        // original content.
        assertTrue(unpacked == null || !Arrays.equals(content, FileUtils.readFileToByteArray(unpacked)));
    }
}
