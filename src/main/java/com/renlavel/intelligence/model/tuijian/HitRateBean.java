/*
 * Wraps one text status with a pass-through getter and setter. The field has package access, so
 * same-package code can bypass them.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;

public class HitRateBean extends BaseBean {

    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
