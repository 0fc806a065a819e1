/*
 * A bare activity. On creation it sets its layout, runs a new helper's runAllChecks and then its
 * own, which calls every other method except onCreate in a fixed order and discards each result.
 * Those methods work only on literals, the clock and the random generator. None of them writes a
 * field, so the visible effects are console lines and printed stack traces.
 */
package cn.zenravio.topspeed.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zenravio.topspeed.recovery.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class A0Activity extends Activity {

    public Float differenceFour() {
        // new BigDecimal(double) takes the exact binary value of the literal, not 12.33 as
        // written. That error is far below 0.005, so setScale(2, HALF_EVEN) still yields -300.22,
        // and floatValue returns the nearest float to it. HALF_EVEN would only matter at an exact
        // tie.
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public Float differenceOne() {
        // Same inputs and steps as differenceFour, so the result is again the float nearest
        // -300.22.
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public Float differenceTwo() {
        BigDecimal a = new BigDecimal(12.33);
        BigDecimal b = new BigDecimal(312.55);
        BigDecimal c = a.subtract(b);

        c = c.setScale(2,
                BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public Long parseDateOne() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The text matches the pattern, so the parse succeeds. The formatter reads that
            // wall-clock time in the device's default time zone, so the returned epoch
            // milliseconds change with the zone. A ParseException leaves date null, and the method
            // then returns 0.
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

    public Float ratioOne() {
        // 12.12 / 111.33 is about 0.1089, so dividing to scale 2 with HALF_EVEN gives 0.11, and
        // the method returns the float nearest 0.11.
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public int randomOne() {
        // Math.random is in [0, 1), so the scaled value lies in [1, 100001), and the cast
        // truncates it to an int from 1 to 100000.
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public void checkClockTwo() {
        long startTime = System.currentTimeMillis();
        // The clock is read up to three times. The second read is compared with < against the
        // first, and only if that fails is a third read compared with ==. A second read in the
        // same millisecond prints the middle line, but a third read that has moved on prints the
        // last line.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Time moves forwards, as expected.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Float ratioTwo() {
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);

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

    public Float ratioThree() {
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public int productThree() {
        int product = 1;
        // Int multiplication keeps only the low 32 bits. The result is therefore the exact product
        // of 10 through 29 reduced to a signed int. It is still a multiple of 2^18, because those
        // factors hold eighteen twos.
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    /**
     * The checked exception is caught and printed, so this method returns normally.
     */
    public void throwTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int productSeven() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void emptyLoopOne() {
        // Ten empty iterations: nothing changes and nothing is returned.
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzm_cn_zenravio_topspeed_recovery_v21_activity_a0);
        // Both lists run on the main thread during onCreate: the helper's first, then this class's
        // own.
        new FillerAlphaHelper().runAllChecks();
        runAllChecks();
    }

    public void checkClockThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Time moves forwards, as expected.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The throw methods print their exception and return, so every call in the list runs.
     */
    public void runAllChecks() {
        // Every result is discarded, so reordering or dropping a call changes only the console
        // output and the time spent.
        productOne();
        randomTwo();
        parseDateOne();
        productTwo();
        checkClockOne();
        ratioTwo();
        ratioThree();
        differenceThree();
        throwOne();
        differenceTwo();
        productThree();
        productFour();
        differenceOne();
        productFive();
        checkClockTwo();
        differenceFour();
        throwTwo();
        throwThree();
        throwFour();
        checkClockThree();
        productSix();
        productSeven();
        throwFive();
        randomThree();
        ratioOne();
        randomOne();
        emptyLoopOne();
    }


    public void throwOne() {
        // The throw sits inside its own try, so the catch always runs and prints the trace to
        // standard error.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int randomThree() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public int productOne() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public int productTwo() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void checkClockOne() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Time moves forwards, as expected.
            System.out.println("Ok, time still moving forward");
        }
    }

    public int productFive() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void throwThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int productSix() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void throwFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int randomTwo() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public void throwFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int productFour() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }
}
