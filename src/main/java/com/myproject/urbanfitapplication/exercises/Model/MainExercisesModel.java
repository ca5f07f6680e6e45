package com.myproject.urbanfitapplication.exercises.Model;

/**
 * One exercise category (ExercisesMainMasterNew id and name) with the number of its exercises
 * that have a video, as text.
 */
public class MainExercisesModel {

    public String id, name, videocount;

    public MainExercisesModel(String id, String name, String videocount) {
        this.id = id;
        this.name = name;
        this.videocount = videocount;
    }
}
