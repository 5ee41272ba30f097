/*
 * Groups a name and a num string with a list of Databean rows, each holding year, day and money as
 * strings. Both levels are filled through constructors; the list has a getter but no setter, so it
 * is replaced only by building a new ColumnBean.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.ArrayList;

public class ColumnBean {

    /**
     * name : 顶层壳
     * num : 12
     * databean : [{"year":"1","day":"0.78","money":"288"},{"year":"2","day":"0.68","money":"268"},{"year":"3","day":"0.68","money":"268"}]
     */

    private String name;
    private String num;
    private ArrayList<Databean> databean;

    public ColumnBean(String name, String num, ArrayList<Databean> databean) {
        this.name = name;
        this.num = num;
        this.databean = databean;
    }
    public ArrayList<Databean> getDatabean() {
        return databean;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public static class Databean {
        /**
         * year : 1
         * day : 0.78
         * money : 288
         */

        public String year ="1";
        public String day ="0.78";
        public String money ="288";

        /**
         * The field initializers run first and are then overwritten here, so a Databean holds
         * exactly what the caller passes, null included.
         */
        public Databean(String year, String day, String money) {
            this.year = year;
            this.day = day;
            this.money = money;
        }
        public String getDay() {
            return day;
        }

        public String getMoney() {
            return money;
        }

        public String getYear() {
            return year;
        }

    }
}
