/*
 * Serializable base for response models that carries an optional error model in the field err.
 */
package com.sytarel.timeprints.okhttp.Response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    ErrorModel err;

    public ErrorModel getErrorModel() {
        return err;
    }

    public void setErrorModel(ErrorModel errorModel) {
        this.err = errorModel;
    }
}
