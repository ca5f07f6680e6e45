/*
 * Holds one message row as five public String fields, set once by the constructor.
 */
package com.myproject.urbanfitapplication.mycoach.model;

public class SMSListview {
	
	public String ID,SMSMSG,frommsg,msgtime,msgdate;

	public SMSListview(String ID,String  SMSMSG,String frommsg,String msgtime,String msgdate){
		
		this.ID=ID;
		this.SMSMSG = SMSMSG;	
		this.frommsg = frommsg;	
		this.msgtime = msgtime;
		this.msgdate = msgdate;

		}

}
