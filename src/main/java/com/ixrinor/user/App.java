/*
 * Holds the order boy's id and tables strings for the whole process, in memory only; the splash
 * screen fills both from its launch extras, as the tests show.
 */
package com.ixrinor.user;

import android.app.Application;

public class App extends Application {

    private String orderBoy_id;
    private String orderBoy_tables;

    public String getOrderBoy_id() {
        return orderBoy_id;
    }

    public void setOrderBoy_id(String orderBoy_id) {
        this.orderBoy_id = orderBoy_id;
    }

    public String getOrderBoy_tables() {
        return orderBoy_tables;
    }

    public void setOrderBoy_tables(String orderBoy_tables) {
        this.orderBoy_tables = orderBoy_tables;
    }
}
