/*
 * Lists the order status strings sent as a filter; each constant keeps its text in value, and All
 * joins all eight with commas.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.orderhistory;

public enum OrderStatus {
    PROCESSING("processing"),
    ONHOLD("on-hold"),
    READYTOPICK("readytopick"),
    DELIVERING("delivering"),
    COMPLETED("completed"),
    PENDINGREFUND("pendingrefund"),
    CANCELLED("cancelled"),
    REFUNDED("refunded"),
    // Comma-separated list of every status above
    All(new StringBuilder().append("processing").append(',').append("on-hold").append(',').append("readytopick")
            .append(',').append("delivering").append(',').append("completed").append(',').append("pendingrefund")
            .append(',').append("cancelled").append(',').append("refunded").toString());

    public final String value;

    OrderStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the constant's name, such as ONHOLD, not its value "on-hold"; read value when
        // the filter text is needed.
        return super.toString();
    }
}
