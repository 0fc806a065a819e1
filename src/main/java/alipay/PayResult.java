/*
 * Splits Alipay's raw answer on semicolons and keeps the text between the braces of the
 * resultStatus field.
 */
package alipay;

import android.text.TextUtils;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", read for its status ("" when absent).
 */
public class PayResult {
    private String resultStatus = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Fields are checked one by one, and if resultStatus appeared twice the last one wins;
        // "resultStatus={6001}" gives "6001".
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus={") && resultParam.endsWith("}")) {
                resultStatus = resultParam.substring("resultStatus={".length(), resultParam.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
