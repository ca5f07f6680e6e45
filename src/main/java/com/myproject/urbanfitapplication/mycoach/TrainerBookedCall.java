package com.myproject.urbanfitapplication.mycoach;

import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;

/**
 * Books a call with the trainer: the dietitian screen with the trainer's booked-call table, call
 * type "T" and the trainer's id.
 */
public class TrainerBookedCall extends DietitianBookedCall {

    public TrainerBookedCall() {
        bookedtable = Tablecreation.TrainerBookedCall;
        typeval = "T";
        calltitle = "Book a Call with Trainer";
        personid = ConstantsValue.TI_PK_PersonID;
    }
}
