/*
 * Start screen with two image buttons, one for creating a greeting and one for the gallery. A tap
 * plays a scale animation on that button and, 500 ms later, opens the message list or the gallery
 * screen.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.norvirel.diwali_vishesh.R;

/**
 * Start Activity
 */

public class GreetingsMainActivity extends AppCompatActivity {

    ImageView btn_create_greeting,gallery;

    /**
     * Holds the intent of the most recent launch; both buttons overwrite it.
     */
    Intent i;

    @Override
    protected  void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.greetings_activity_main);
        // One animation object is shared by both buttons.
        Animation animation_btn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_scale_anim);

        btn_create_greeting=(ImageView)findViewById(R.id.btn_create_greeting);
        gallery =(ImageView)findViewById(R.id.gallery);

        btn_create_greeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn_create_greeting.startAnimation(animation_btn);
                Handler h1 =new Handler();
                // The 500 ms delay lets the animation play before the next screen opens. Each tap
                // posts its own launch, so two quick taps open the screen twice.
                h1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        i=new Intent(GreetingsMainActivity.this,MessageListActivity.class);
                        startActivity(i);

                    }
                },500);

            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gallery.startAnimation(animation_btn);
                Handler h1 =new Handler();
                h1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        i=new Intent(GreetingsMainActivity.this,GalleryActivity.class);
                        startActivity(i);
                    }
                },500);


            }
        });
    }




}
