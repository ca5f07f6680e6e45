/*
 * Holds one exercise record as plain strings: id, name, type, set and repetition values, time
 * value and unit, and the main category's id and name.
 */
package com.myproject.urbanfitapplication.daily_counter.workout_counter.model;

public class ExercisesModel {
    /**
     * Every field is public and stored as unparsed text; id and name have getters but no setters,
     * so after construction they change only through direct field writes.
     */
    public String name,id,extype,setval,repsval,maincatid,timeval,timeunit;

    public String getSetval() {
        return setval;
    }

    public void setSetval(String setval) {
        this.setval = setval;
    }

    public String getRepsval() {
        return repsval;
    }

    public void setRepsval(String repsval) {
        this.repsval = repsval;
    }

    public String maincatname;
    public String getMaincatid() {
        return maincatid;
    }

    public void setMaincatid(String maincatid) {
        this.maincatid = maincatid;
    }

    public String getExtype() {
        return extype;
    }

    public void setExtype(String extype) {
        this.extype = extype;
    }

    public String getTimeval() {
        return timeval;
    }

    public void setTimeval(String timeval) {
        this.timeval = timeval;
    }

    public String getTimeunit() {
        return timeunit;
    }

    public void setTimeunit(String timeunit) {
        this.timeunit = timeunit;
    }

    public String getMaincatname() {
        return maincatname;
    }

    public void setMaincatname(String maincatname) {
        this.maincatname = maincatname;
    }


    /**
     * The argument order (id before name, then set, reps, category id, type, time, unit, category
     * name) differs from the field declaration order, so swapped strings compile but land in the
     * wrong fields.
     */
    public ExercisesModel(String id, String name, String setval, String repsval, String maincatid, String extype, String timeval, String timeunit, String maincatname) {
        this.id = id;
        this.name = name;
        this.setval = setval;
        this.repsval = repsval;
        this.maincatid = maincatid;
        this.extype = extype;
        this.timeval = timeval;
        this.timeunit = timeunit;
        this.maincatname = maincatname;
    }

    public String getid() {
        return id;
    }

    public String getname() {
        return name;
    }
}
