/*
 * A bare activity. On creation it sets its layout, runs a new helper's runAllChecks and then its
 * own, which calls each other method except onCreate and ignores the results. The methods work
 * only on literals, the clock and the random generator: six identical BigDecimal differences, five
 * identical date parses, int products, random ints and caught exceptions. Nothing is stored, so
 * the output is console lines and stack traces.
 */
package cn.zenravio.topspeed.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zenravio.topspeed.recovery.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class C2Activity extends Activity {

    public Long parseDateOne() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // SimpleDateFormat uses the default zone, so the parsed instant and the returned
            // milliseconds depend on device settings. A ParseException would leave date null, and
            // the method would return 0.
            date = format.parse("2010-12-11 12:12:21");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = 0;
        if (date != null) {
            timestamp = date.getTime();
        }
        return timestamp;
    }

    public Float differenceOne() {
        // new BigDecimal(double) holds the literal's exact binary value, not the decimal as
        // written. The difference is -300.22 plus an error far below 0.005, so rounding to two
        // places with HALF_EVEN gives -300.22. floatValue then returns the nearest float.
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public void emptyLoopOne() {
        // Ten iterations with an empty body, with no effect and no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Long parseDateTwo() {
        // Same parse as parseDateOne with its own new formatter, so calls never share a
        // SimpleDateFormat instance.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse("2010-12-11 12:12:21");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = 0;
        if (date != null) {
            timestamp = date.getTime();
        }
        return timestamp;
    }

    public int randomOne() {
        // Yields an int from 1 to 100000: Math.random is in [0, 1), so after scaling and adding 1
        // the value lies in [1, 100001) before truncation.
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public int randomThree() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    /**
     * Returns normally; the checked exception is caught and printed.
     */
    public void throwThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void throwOne() {
        try {
            // The throw is inside its own try, so the catch always runs, prints the trace to
            // standard error, and returns.
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int randomTwo() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public void checkClockOne() {
        long startTime = System.currentTimeMillis();
        // The clock is read up to three times. If the second read is earlier, the first line
        // prints. Otherwise a third read is compared with ==, so reads within one millisecond
        // print the middle line and a later one prints the last.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Time moves forwards, as expected.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Float differenceTwo() {
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public Float differenceThree() {
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzm_cn_zenravio_topspeed_recovery_v21_activity_c2);
        // The helper's list runs before this class's own, both during onCreate on the main thread.
        new FillerGammaHelper().runAllChecks();
        runAllChecks();
    }

    public Long parseDateThree() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse("2010-12-11 12:12:21");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = 0;
        if (date != null) {
            timestamp = date.getTime();
        }
        return timestamp;
    }

    public Long parseDateFour() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse("2010-12-11 12:12:21");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = 0;
        if (date != null) {
            timestamp = date.getTime();
        }
        return timestamp;
    }

    public int productThree() {
        int product = 1;
        // Java int multiplication keeps only the low 32 bits. The returned value is the product of
        // 10 through 29 reduced to a signed int, which stays a multiple of 2^18 because those
        // factors hold eighteen twos.
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void emptyLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int productOne() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public Float ratioOne() {
        // 12.12 / 111.33 is about 0.1089, so dividing to scale 2 with HALF_EVEN gives 0.11,
        // returned as the nearest float.
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public int randomFour() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }


    public Long parseDateFive() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse("2010-12-11 12:12:21");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = 0;
        if (date != null) {
            timestamp = date.getTime();
        }
        return timestamp;
    }

    /**
     * The throw methods print their exception and return, so every call in the list runs.
     */
    public void runAllChecks() {
        // Every value is discarded and each throw method catches its own exception, so the order
        // only sets the sequence of printed output.
        productOne();
        parseDateTwo();
        randomTwo();
        productTwo();
        parseDateThree();
        throwOne();
        throwTwo();
        parseDateFour();
        throwThree();
        differenceTwo();
        differenceThree();
        ratioOne();
        productThree();
        parseDateFive();
        differenceFour();
        checkClockOne();
        emptyLoopOne();
        emptyLoopTwo();
        randomThree();
        differenceFive();
        randomFour();
        randomFive();
        emptyLoopThree();
        differenceSix();
        randomOne();
        parseDateOne();
        differenceOne();
    }

    public Float differenceFour() {
        // Same inputs and rounding as differenceOne, so it returns the float nearest -300.22.
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public int productTwo() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public Float differenceFive() {
        // Again the same computation as differenceOne, giving the float nearest -300.22.
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public void emptyLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Float differenceSix() {
        // Identical to differenceOne, with the same -300.22 result as a float.
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public int randomFive() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }
}
