/*
 * Holds one exercise entry: a private numeric id plus thirteen string values, including schedule
 * and exercise codes, the transaction date, set, reps and time values, and category. The
 * constructor assigns every value. The string fields are public and also have getters and setters,
 * so direct field writes and setter calls change the same state. It is the element type of
 * DaySlotList's item list and can be serialized.
 */
package com.myproject.urbanfitapplication.mycoach.model;

import java.io.Serializable;

public class ExcerDetailList implements Serializable {

	/**
	 * The only private field, reachable solely through getId and setId.
	 */
	private long id;
	
	/**
	 * Every value is kept as text, with no parsing or checks. Nulls and empty strings are stored
	 * as given.
	 */
	public String trscid,schedulecode,excode,exname,trscdate,setval,repsval,maincatid,extype,timeval,timeunit,settimeval,maincatname;

	/**
	 * Arguments are assigned by position, and all but id are Strings. The compiler therefore
	 * cannot catch two swapped arguments, such as setval and repsval; the row would simply show
	 * wrong values.
	 */
	public ExcerDetailList(long id,String trscid, String schedulecode,
			String excode, String exname, String trscdate,String setval,String repsval,String maincatid,String extype,
			String timeval,String timeunit,String settimeval,String maincatname) {
		this.id = id;
		this.trscid = trscid;
		this.schedulecode = schedulecode;
		this.excode = excode;
		this.exname = exname;
		this.trscdate = trscdate;
		this.setval = setval;
		this.repsval = repsval;
		this.maincatid = maincatid;
		this.extype = extype;
		this.timeval = timeval;
		this.timeunit = timeunit;
		this.settimeval = settimeval;
		this.maincatname = maincatname;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String gettrscid() {
		return trscid;
	}

	public void settrscid(String trscid) {
		this.trscid = trscid;
	}

	public String getexname() {
		return exname;
	}

	public void setexname(String exname) {
		this.exname = exname;
	}

	public String getsetval() {
		return setval;
	}

	public void setsetval(String setval) {
		this.setval = setval;
	}
	public String getrepsval() {
		return repsval;
	}

	public void setrepsval(String repsval) {
		this.repsval = repsval;
	}

	public String getmaincatid() {
		return maincatid;
	}

	public void setmaincatid(String maincatid) {
		this.maincatid = maincatid;
	}
	public String getextype() {
		return extype;
	}

	public void setextype(String extype) {
		this.extype = extype;
	}	
	
	public String gettimeval() {
		return timeval;
	}

	public void settimeval(String timeval) {
		this.timeval = timeval;
	}	
	
	public String gettimeunit() {
		return timeunit;
	}

	public void settimeunit(String timeunit) {
		this.timeunit = timeunit;
	}	
	
	public String getsettimeval() {
		return settimeval;
	}

	public void setsettimeval(String settimeval) {
		this.settimeval = settimeval;
	}		

	public String gettrscdate() {
		return trscdate;
	}

	public void settrscdate(String trscdate) {
		this.trscdate= trscdate;
	}	
	
	public String getexcode() {
		return excode;
	}

	public void setexcode(String excode) {
		this.excode= excode;
	}	
		
	public String getschedulecode() {
		return schedulecode;
	}

	public void setschedulecode(String schedulecode) {
		this.schedulecode = schedulecode;
	}

	public String getmaincatname() {
		return maincatname;
	}
	public void setmaincatname(String maincatname) {
		this.maincatname = maincatname;
	}	
}
