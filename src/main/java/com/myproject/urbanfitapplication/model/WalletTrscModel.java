package com.myproject.urbanfitapplication.model;

/**
 * One wallet transaction, in the column order of WalletTrsc. type is "C" for credit or "D" for
 * debit.
 */
public class WalletTrscModel {

    public String id, userid, amount, type, paymentid, entrydate, entrytime;

    public WalletTrscModel(String id, String userid, String amount, String type, String paymentid, String entrydate, String entrytime) {
        this.id = id;
        this.userid = userid;
        this.amount = amount;
        this.type = type;
        this.paymentid = paymentid;
        this.entrydate = entrydate;
        this.entrytime = entrytime;
    }
}
