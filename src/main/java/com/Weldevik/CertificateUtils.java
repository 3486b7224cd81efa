/*
 * Reads the certificates of an archive's signed entry and returns the first one as lowercase hex.
 * getSignature opens the archive, looks up one entry by a name built through StringDecoder, and
 * passes it to readCertificates. readCertificates reads that entry's stream to the end before
 * asking for its certificates, and toHex then encodes each certificate's encoded bytes.
 */
package com.Weldevik;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 用于获取应用签名信息
 *
 */
public class CertificateUtils {
    public static int seed = 73;

    /**
     * Every certificate is hex-encoded, but only the first is returned. A null result from
     * readCertificates leads to an exception whose message is also built by StringDecoder.decode;
     * an empty array would make get(0) throw IndexOutOfBoundsException.
     */
    public static String getSignature(File apkFile) throws Exception {
        List<String> keydesc = new ArrayList<>();
        JarFile file = new JarFile(apkFile);
        int key = 0x1a811d ^ StringDecoder.decodeInt("\u06d6\u06e6\u06e8");
        JarEntry entry = file.getJarEntry(StringDecoder.decode(encodedChars,
                0x1a9b5c ^ StringDecoder.decodeInt("\u06dc\u06dc\u06dc"),
                0x1aa7e9 ^ StringDecoder.decodeInt("\u06df\u06e7\u06e2"), key));
        // The 8192-byte buffer only receives data that is discarded while the entry is drained.
        Certificate[] mCerts = readCertificates(file, entry, new byte[8192]);
        if (mCerts != null) {
            for (Certificate mCert : mCerts) {
                keydesc.add(toHex(mCert.getEncoded()));
            }
            return keydesc.get(0);
        }
        int messageKey = 0x1a8eaa ^ StringDecoder.decodeInt("\u06d6\u06dc\u06df");
        throw new Exception(StringDecoder.decode(encodedChars,
                0x1ad818 ^ StringDecoder.decodeInt("\u06ec\u06e1\u06e0"),
                0x1ac4a5 ^ StringDecoder.decodeInt("\u06e7\u06dc\u06e0"), messageKey));
    }

    /**
     * Each byte becomes two characters, high nibble first, so the output is twice the input length
     * and an empty array gives "". For example, byte 0xAF gives "af".
     */
    public static String toHex(byte[] ba) {
        int length = ba.length;
        char[] buf = new char[2 * length];
        int bi = 0;
        int pos = 0;
        int c;
        while (bi < length) {
            // The byte is signed, so the shift copies the sign bit; masking with 15 keeps only the
            // high nibble, turning -81 (0xAF) into 10.
            c = (ba[bi] >> 4) & 15;
            // Values 0 to 9 map to '0'..'9', and 10 to 15 map to 'a'..'f'.
            c += c > 9 ? ('a' - 10) : '0';
            buf[pos++] = (char) c;
            c = ba[bi] & 15;
            c += c > 9 ? ('a' - 10) : '0';
            buf[pos++] = (char) c;
            bi += 1;
        }
        return new String(buf);
    }

    /**
     * Returns null when the entry is null or an IOException occurs; otherwise returns whatever
     * JarEntry.getCertificates reports.
     */
    public static Certificate[] readCertificates(JarFile file, JarEntry entry, byte[] readBuffer) {
        Certificate[] result = null;
        try {
            InputStream is = file.getInputStream(entry);
            // JarEntry.getCertificates only gives a result after the entry's data has been read to
            // the end, so the content is read and dropped.
            while (true) {
                if (is.read(readBuffer, 0, readBuffer.length) == -1) {
                    break;
                }
            }
            is.close();
            if (entry != null) {
                result = entry.getCertificates();
            }
        } catch (IOException ignored) {
        }
        return result;
    }

    /**
     * Encoded table that getSignature passes to StringDecoder.decode, both for the entry name and
     * for the exception message.
     */
    private static final short[] encodedChars =
            {
                    1860, 1899, 1889, 1911,
                    1898, 1900, 1889, 1864,
                    1892, 1899, 1900, 1891,
                    1888, 1910, 1905, 1835,
                    1917, 1896, 1897, 2582,
                    2561, 2561, 2588, 2561,
                    2633, 2623, 2588, 2578,
                    2583, 2643, 2608, 2582,
                    2567
            };

    public static int negativeTwentyThree() {
        return -23;
    }
}
