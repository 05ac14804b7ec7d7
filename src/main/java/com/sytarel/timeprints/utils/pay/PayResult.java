package com.sytarel.timeprints.utils.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer to a payment, given as "resultStatus={9000};result={...};memo={...}".
 * resultStatus 9000 means paid, 8000 still being confirmed, anything else failed.
 */
public class PayResult {
    // A part starts at the beginning or after ';' with its key and "={"; it runs up to the next
    // part, so braces and ';' inside the result JSON do not cut it short.
    private static final Pattern PART = Pattern.compile("(?:^|;)(resultStatus|result|memo)=\\{");

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null || rawResult.isEmpty()) {
            return;
        }
        Matcher matcher = PART.matcher(rawResult);
        String key = null;
        int valueStart = 0;
        while (matcher.find()) {
            if (key != null) {
                put(key, rawResult.substring(valueStart, matcher.start()));
            }
            key = matcher.group(1);
            valueStart = matcher.end();
        }
        if (key != null) {
            put(key, rawResult.substring(valueStart));
        }
    }

    private void put(String key, String value) {
        // Drop the closing brace of "{...}".
        if (value.endsWith("}")) {
            value = value.substring(0, value.length() - 1);
        }
        if ("resultStatus".equals(key)) {
            resultStatus = value;
        } else if ("result".equals(key)) {
            result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
