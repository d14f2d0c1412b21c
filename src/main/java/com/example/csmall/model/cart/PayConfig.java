/*
 * Holds payment options: data lists account groups, each with a typeName, a typeId and PayWay
 * entries, and also a list of delivery types as name and key pairs.
 */
package com.example.csmall.model.cart;

import com.example.csmall.model.BaseModel;

import java.util.List;

public class PayConfig extends BaseModel {

    public Data data;

    public static class Data{
        public List<Account> accountList;
        public List<DeliverType> deliverType;
    }

    public static class Account{
        public String typeName;
        public String typeId;
        public List<PayWay> accounts;
    }

    public static class DeliverType{
        public String name;
        public String key;
    }

    public static class PayWay{
        public String name;
        public String id;
        public String desc;
        public String logo;

    }
}
