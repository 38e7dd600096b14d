/*
 * Splits a hex string into a head and a body. The first 16 hex characters become 8 head bytes and
 * the rest become the body bytes. The constructor and setDate share the same steps.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class OriginalData implements Serializable {
    private byte[] mHeadBytes;
    private  byte[] mBodyBytes;

    public OriginalData() {
    }

    /**
     * s must be non-null and at least 16 characters long, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public OriginalData(String s) {
        setHeadBytes(toByteArray(s.substring(0, 16)));
        setBodyBytes(toByteArray(s.substring(16)));
    }

    /**
     * Replaces both arrays in the same way as the String constructor, with the same length
     * precondition.
     */
    public void setDate(String s) {
        setHeadBytes(toByteArray(s.substring(0, 16)));
        setBodyBytes(toByteArray(s.substring(16)));
    }

    public byte[] getHeadBytes() {
        return mHeadBytes;
    }

    public void setHeadBytes(byte[] headBytes) {
        mHeadBytes = headBytes;
    }

    public byte[] getBodyBytes() {
        return mBodyBytes;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        mBodyBytes = bodyBytes;
    }


    /**
     * Turns each pair of hex digits into one byte. An odd trailing character is ignored because
     * the length is halved with integer division, so "abc" yields one byte.
     */
    public byte[] toByteArray(String hexString) {

        // Lowercasing does not change what Character.digit returns; both cases parse the same.
        hexString = hexString.toLowerCase();
        final byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {
            byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
            // For example, "a7" gives high 10 and low 7; 10 << 4 | 7 is 167, stored as the signed
            // byte -89.
            byteArray[i] = (byte) (high << 4 | low);
            k += 2;
        }
        return byteArray;
    }


}
