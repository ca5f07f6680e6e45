/*
 * Shows the login1 layout with two buttons that only start other activities: reg_btn opens Login4
 * and reg_btn1 opens Login2. Before wiring them it makes sure the static Splash0.db handle is
 * open, so screens reached from here can use the shared database.
 */
package com.myproject.urbanfitapplication.onlinit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

public class Login1 extends Activity
{
    Button signupBT,loginBT;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login1);

        // Splash0.db stays null when Splash0.onCreate has not run in this process, so it is opened
        // here. An existing handle is reused rather than opened a second time.
        if(Splash0.db==null)
        {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme,MODE_PRIVATE, null);
        }

        signupBT=(Button)findViewById(R.id.reg_btn);
        loginBT=(Button)findViewById(R.id.reg_btn1);

        // Each listener starts its screen with a plain intent and no extras, and never calls
        // finish(), so this screen stays on the back stack.
        signupBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),Login4.class);
                startActivity(i);
            }
        });
        loginBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),Login2.class);
                startActivity(i);
            }
        });
    }
}
