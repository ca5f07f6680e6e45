/*
 * Offers two ways forward from the login2 layout: button1 starts Login4 and button2 starts Login3,
 * each with a plain intent and no extras. As in Login1, it first fills the static Splash0.db from
 * ConstantsValue.DBanme when it is still null. That way the shared handle exists whichever screen
 * the user reaches first.
 */
package com.myproject.urbanfitapplication.onlinit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

public class Login2 extends Activity
{
    Button loginwithotpBT, loginwithpassBT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login2);

        if(Splash0.db==null)
        {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme,MODE_PRIVATE, null);
        }

        loginwithotpBT=(Button)findViewById(R.id.button1);
        loginwithpassBT=(Button)findViewById(R.id.button2);

        // Login1's reg_btn also leads to Login4, so both entry screens reach the same activity.
        // Since finish() is never called, Back returns here.
        loginwithotpBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Login4.class);
                startActivity(i);
            }
        });
        loginwithpassBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),Login3.class);
                startActivity(i);
            }
        });
    }
}
