/*
 * Checks the Utils helpers that build and read the device's hex frames and convert numbers, times
 * and temperatures, then the helpers that need Android resources or toasts. The Enclosed runner
 * runs the two nested classes on their own, so Rules runs as plain JUnit and OnAndroid runs under
 * Robolectric. The expected strings fix the frame layout. A request is five zero bytes, then type,
 * length and command, then the payload. A reply is an eight-byte header followed by a body that
 * starts with its status byte.
 */
package com.sysato.remoteAbroad.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.OriginalData;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(Enclosed.class)
public class UtilsTest {

    /** Frame building and parsing, number and time conversions: plain JVM. */
    public static class Rules {

        @Test
        public void requestHeaderCarriesTypeLengthAndCommandThenThePayload() {
            // The length argument is written as given, not counted: 3 covers the payload byte 02
            // plus the two bytes fe05 that the test appends after the call.
            String frame = Utils.sendData("01", "07", 3, "02") + "fe05";
            assertEquals("0000000000" + "01" + "03" + "07" + "02fe05", frame);
            // With no payload only the eight-byte header comes back: type 0d, length 04, command
            // 02.
            assertEquals("00000000000d0402", Utils.sendData("0d", "02", 4));
        }

        @Test
        public void replySplitsIntoHeaderAndStatusFirstBody() {
            // The first eight bytes form the header, so index 5 holds 0x51 and index 7 holds 0x07,
            // and the body starts with the status byte 00.
            OriginalData reply = new OriginalData("0000000000510007" + "00" + "0a1f");
            assertEquals(0x51, reply.getHeadBytes()[5]);
            assertEquals(0x07, reply.getHeadBytes()[7]);
            assertArrayEquals(new byte[]{0x00, 0x0a, 0x1f}, reply.getBodyBytes());
        }

        @Test
        public void fourByteFloatFieldsRoundTrip() {
            // The hex is the IEEE 754 single-precision bit pattern, so 1.0 gives 3f800000 and 0
            // gives all zeros.
            assertEquals("3f800000", Utils.longToBytes4(1f));
            assertEquals("00000000", Utils.longToBytes4(0f));
            // A delta of 0 demands bit-exact round trips, including a negative value and 0.3,
            // which has no exact binary form.
            for (float v : new float[]{12.5f, 0.3f, 350f, -2.25f}) {
                byte[] b = new OriginalData().toByteArray(Utils.longToBytes4(v));
                assertEquals(v, Utils.getUnsigned32(b[0], b[1], b[2], b[3]), 0f);
            }
        }

        @Test
        public void hexAndWholeNumberFields() {
            assertEquals("0aff7f", Utils.bytesToHexFun2(new byte[]{0x0a, (byte) 0xff, 0x7f}));
            // Four 0xff bytes give ffffffff, which is parsed with Long because 4294967295 is
            // larger than Integer.MAX_VALUE.
            assertEquals(4294967295L, (long) Long.valueOf(Utils.bytesToHexFun2(new byte[]{-1, -1, -1, -1}), 16));
            // 3600 is 0x0e10, written big-endian in four bytes.
            assertArrayEquals(new byte[]{0, 0, 0x0e, 0x10}, Utils.intToBytes2(3600));
            // 123456.9 becomes 123456 (0x01e240), so the fraction is dropped, not rounded.
            assertArrayEquals(new byte[]{0, 0x01, (byte) 0xe2, 0x40}, Utils.intToBytes2(123456.9f));
            // 400 is 0x190, written without leading zeros.
            assertEquals("190", Utils.intToHex(400));
            assertEquals("101", Utils.changeBase(5));
            // Leading zeros in the binary text are accepted.
            assertEquals(5, Utils.changeBase("00000101", 2));
        }

        @Test
        public void keep2RoundsToTwoDecimalsThatParseBack() {
            // Whole values keep one decimal place, as 0.0 and 120.0 show.
            assertEquals("0.0", Utils.keep2(0f));
            assertEquals("1.5", Utils.keep2(1.5f));
            // 2.675f is stored just below 2.675, yet 2.68 is expected.
            assertEquals("2.68", Utils.keep2(2.675f));
            assertEquals("33.33", Utils.keep2(100f / 3));
            assertEquals("120.0", Utils.keep2(120L));
            assertEquals(12.35f, Float.parseFloat(Utils.keep2(12.345f)), 0f);
            assertEquals("5.0", Utils.changeFloat("5"));
        }

        @Test
        public void weekMaskBitsReadOutInOrder() {
            // Digits come out in reverse order and comma-separated, so the last character comes
            // first: 0000101 gives 1,0,1,0,0,0,0.
            assertEquals("1,0,1,0,0,0,0", Utils.reverseOutPut("0000101"));
            assertEquals("1", Utils.reverseOutPut("1"));
        }

        @Test
        public void timeTextAndDeviceClock() {
            // 3725 s is 1 h, 2 min and 5 s, each part padded to two digits.
            assertEquals("01:02:05", Utils.secToTime(3725));
            // 545 minutes of the day is 9 h 5 min.
            assertEquals("09:05", Utils.getTimeHs(545));
            assertEquals("2h30min", Utils.timeBy(9000));
            // A whole hour drops the minutes part.
            assertEquals("1h", Utils.timeBy(3600));
            // The device clock bytes are the year minus 2000 (24 = 0x18), then month, day, hour,
            // minute and second, each as two hex digits.
            assertEquals("180305090700", Utils.getDateToHex("2024.03.05 09:07:00"));
            assertEquals("2024-03-05 09:07:00", Utils.stampToDate(Utils.dateToStamp("2024-03-05 09:07:00")));
            // Unparseable text gives 0.
            assertEquals(0, Utils.dateToStamp("not a date"));
            // Both calls cross the 2024 leap day.
            assertEquals("2024-03-01", Utils.setDate(1, "2024-02-29"));
            assertEquals("2024-02-29", Utils.setDate(-1, "2024-03-01"));
        }

        @Test
        public void dayCountsFromAStartDate() {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -3);
            // Calendar months are zero-based, hence the +1; month and day stay unpadded, and the
            // expected counts show that single digits are accepted.
            String unpadded = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            assertEquals("3", Utils.timeDifference(unpadded));
            assertEquals(3, Utils.getDays(unpadded));
            assertEquals(0, Utils.getDays(Utils.getDate()));
        }

        @Test
        public void temperatureUnits() {
            // 25 °C × 9/5 + 32 = 77 °F; with false the value comes back unchanged.
            assertEquals(77f, Utils.tempConversion(true, 25f), 0.001f);
            assertEquals(25f, Utils.tempConversion(false, 25f), 0f);
            assertEquals(25f, Utils.celsius(77f), 0.001f);
            assertEquals("-999", Utils.getSensorValue(-999, 5));
        }
    }

    /** Helpers that read resources or show toasts. */
    @RunWith(RobolectricTestRunner.class)
    public static class OnAndroid {

        @Test
        public void errorStatusShowsItsCodeAndSuccessStaysSilent() {
            Utils.errorCode((byte) 0);
            // idleMainLooper runs whatever was posted to the main looper, so a toast shown through
            // a post exists before the check.
            ShadowLooper.idleMainLooper();
            assertNull(ShadowToast.getLatestToast());
            // (byte) 0x83 is -125 as a signed byte, yet the toast must show 131, its unsigned
            // value.
            Utils.errorCode((byte) 0x83);
            ShadowLooper.idleMainLooper();
            assertTrue(ShadowToast.getTextOfLatestToast().contains("131"));
        }

        @Test
        public void weekMasksNameTheirDays() {
            String[] sundayFirst = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.x2s_week1);
            // 0b101 sets bits 0 and 2, which gives the first and third names of the Sunday-first
            // array, joined by a space.
            assertEquals(sundayFirst[0] + " " + sundayFirst[2], Utils.weekDays(0b101));
            assertEquals("", Utils.weekDays(0));
        }
    }
}
