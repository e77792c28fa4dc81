/*
 * Shows a scanning text and a wave image while the button is held, then shows a verdict 3 seconds
 * after release. The verdict does not come from any input: the VerdictTimer finish handler picks
 * it from the step counter, which advances on each completed countdown. Touch events and the timer
 * share step, result_txt and adView, all on the main thread.
 */
package cs.trsk.voice.lie.detector;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends Activity {

	ImageView waves;
	Button touch_btn;
	TextView result_txt;
	AdView adView;
	
	private final long startTime = 3000;
	private final long interval = 1000;

	/**
	 * Position 0 to 4 in the verdict cycle; it survives across presses, and only onFinish changes
	 * it.
	 */
	int step =0;
	private VerdictTimer countDownTimer;
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);
	
	// Keeps the display from sleeping while the activity is in front.
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
	adView=findViewById(R.id.adView);
  	AdRequest adRequest=new AdRequest.Builder().build();
  	adView.loadAd(adRequest);
	
	waves = findViewById(R.id.imageView2);
	waves.setVisibility(View.INVISIBLE);
	
    touch_btn = findViewById(R.id.button1);
    result_txt = findViewById(R.id.textView1);
	
    // 3000 ms total with 1000 ms ticks; since onTick is empty, only the final callback has any
    // effect.
    countDownTimer = new VerdictTimer(startTime, interval);
    
    Typeface font = Typeface.createFromAsset(getAssets(),"fonts/fontlcd.ttf");
 	result_txt.setTypeface(font);
 	touch_btn.setOnTouchListener(new View.OnTouchListener() 
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) 
        {
                // Cancelling on press means that releasing and pressing again within 3 seconds
                // drops the pending verdict, and step does not advance.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                	result_txt.setText(R.string.scaning);
                	waves.setVisibility(View.VISIBLE);
                	countDownTimer.cancel();
                }
                else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                {

                	waves.setVisibility(View.INVISIBLE);
                    // start() restarts from the full 3000 ms, on a normal release and also when
                    // the gesture is cancelled.
                    countDownTimer.start();

                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still runs.
                return false;
        }
    });	
	
	}

	@Override
	protected void onDestroy() {
	// Stops a pending onFinish from writing to views after the activity is gone.
	countDownTimer.cancel();
	super.onDestroy();
	}

    public class VerdictTimer extends CountDownTimer {

        public VerdictTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {

        	// Five completed countdowns show truex, truex, lie, truex, lie; step then returns to 0
        	// and the order repeats.
        	if (step == 0)
        	{
        		result_txt.setText(R.string.truex);
            	step = 1;
            	countDownTimer.cancel();	
        	}
        	
    		else if (step == 1)
        	{
        		result_txt.setText(R.string.truex);

            	// A new ad is requested only at steps 1 and 4, so twice in each five-verdict
            	// cycle.
            	AdRequest adRequest=new AdRequest.Builder().build();
            	adView.loadAd(adRequest);
            	
            	step = 2;
            	countDownTimer.cancel();	
        	}
    		
    		else if (step == 2)
        	{
        		result_txt.setText(R.string.lie);
            	step = 3;
            	countDownTimer.cancel();	
        	}

    		else if (step == 3)
        	{
        		result_txt.setText(R.string.truex);
            	step = 4;
            	countDownTimer.cancel();	
        	}
    		
    		else if (step == 4)
        	{
        		result_txt.setText(R.string.lie);

            	AdRequest adRequest=new AdRequest.Builder().build();
            	adView.loadAd(adRequest);

            	step = 0;
            	countDownTimer.cancel();	
        	}
        }
        
        
        @Override
        public void onTick(long millisUntilFinished) {

        }
    } // class VerdictTimer

}
