/*
 * A bare activity. On creation it sets its layout, runs a new helper's runAllChecks and then its
 * own, which calls each other method except onCreate once, in a fixed order, and drops every
 * result. The methods use only literals, the clock and the random generator, and none writes a
 * field. Their only visible effects are console lines and stack traces.
 */
package cn.zenravio.topspeed.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zenravio.topspeed.recovery.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class B1Activity extends Activity {

    public int productThree() {
        // The exact product of 10 through 29 does not fit an int, so the method returns its low 32
        // bits read as signed. That value is still a multiple of 2^18.
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public int productOne() {
        // Same loop and result as productThree.
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yzm_cn_zenravio_topspeed_recovery_v21_activity_b1);
        // The helper's list runs first, then this class's own, both inside onCreate on the main
        // thread.
        new FillerBetaHelper().runAllChecks();
        runAllChecks();
    }

    public Date currentDateOne() {
        // Captures the clock at the moment of the call; runAllChecks throws the value away.
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void emptyLoopTwo() {
        // Runs ten empty iterations and changes nothing.
        for (int i = 0; i < 10; i++) {
        }
    }

    public int randomFour() {
        // Yields an int from 1 to 100000: Math.random is below 1, so the value before the cast is
        // under 100001.
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public void throwTwo() {
        // The exception is thrown and caught in the same method, so its trace prints and the call
        // returns normally.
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

    public Long parseDateThree() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The fixed text always matches the pattern. The result is epoch milliseconds for that
            // time in the device's default zone, so it differs between zones. It is 0 only if
            // parsing throws.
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

    public Float ratioFive() {
        // 12.12 / 111.33 is about 0.1089, and dividing to two places with HALF_EVEN gives 0.11.
        // The double-based constructors shift the inputs too little to change that.
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);

        return c.floatValue();
    }

    public int randomOne() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public Long parseDateOne() {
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

    public Long parseDateTwo() {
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

    public void emptyLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The throw methods print their exception and return, so every call in the list runs. Calls to
     * names not shown in this class must exist for it to compile.
     */
    public void runAllChecks() {
        // The throw methods catch their own exceptions and every result is dropped, so the order
        // affects only the sequence of printed output.
        emptyLoopOne();
        parseDateTwo();
        parseDateOne();
        emptyLoopTwo();
        currentDateOne();
        emptyLoopThree();
        currentDateTwo();
        productOne();
        checkClockOne();
        productTwo();
        randomThree();
        ratioTwo();
        ratioThree();
        emptyLoopFour();
        ratioFour();
        checkClockTwo();
        randomFour();
        throwOne();
        ratioFive();
        productThree();
        randomFive();
        throwTwo();
        parseDateThree();
        throwThree();
        randomOne();
        ratioOne();
        randomTwo();
    }

    public void emptyLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int randomFive() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
    }

    public Float ratioOne() {
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public Float ratioFour() {
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public int randomThree() {
        int rand = (int) (Math.random() * (100000) + 1);
        return rand;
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
        // The clock is read up to three times: < against the second read, then == against a third.
        // Reads within one millisecond print the middle line, and a clock set back between reads
        // prints the first.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Time moves forwards, as expected.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Float ratioThree() {
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public void checkClockTwo() {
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

    public Float ratioTwo() {
        BigDecimal a = new BigDecimal(12.12);
        BigDecimal b = new BigDecimal(111.33);
        BigDecimal c = a.divide(b, 2, BigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    /**
     * Prints the checked exception that it catches.
     */
    public void throwThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void emptyLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
