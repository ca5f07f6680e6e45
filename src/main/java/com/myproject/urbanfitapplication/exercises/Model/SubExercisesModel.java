/*
 * Holds one exercise as fourteen text values, set once by the constructor in column order, with no
 * checks or parsing. Only id, name and maincatid have getters; the other fields, such as videourl
 * or the four benefit texts, are read through the public fields.
 */
package com.myproject.urbanfitapplication.exercises.Model;

/**
 * One exercise: columns 0-13 of NewSubExercisesMaster, as Strings.
 */
public class SubExercisesModel {

    public String id, name, extype, maincatid, descr, videourl, difficulty,
            duration, targetmuscles, benefit1, benefit2, benefit3, benefit4, imageurl;

    /**
     * All the arguments are Strings, so a swapped pair still compiles.
     */
    public SubExercisesModel(String id, String name, String extype, String maincatid, String descr, String videourl, String difficulty,
                             String duration, String targetmuscles, String benefit1, String benefit2, String benefit3, String benefit4, String imageurl) {
        this.id = id;
        this.name = name;
        this.extype = extype;
        this.maincatid = maincatid;
        this.descr = descr;
        this.videourl = videourl;
        this.difficulty = difficulty;
        this.duration = duration;
        this.targetmuscles = targetmuscles;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefit4 = benefit4;
        this.imageurl = imageurl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMaincatid() {
        return maincatid;
    }
}
