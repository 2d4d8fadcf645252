/*
 * Plays a splash sequence before the Unity activity: two asset logos each fade in, hold and fade
 * out in turn, and then Unity starts. onCreate fits the design size to the display's orientation
 * and derives scale ratios, which the view applies to its canvas so that all drawing uses design
 * coordinates. The view redraws continuously while drawLogo steps from splogo to cplogo to the
 * hand-off.
 */
package com.galrilor.mmqr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class LogoActivity  extends Activity {
	/**
	 * Design size, landscape at first. onCreate swaps it to match the display's orientation, and
	 * the ratios scale it to the real pixels.
	 */
	public static int screenW=800,screenH=480;
	public static float screenW_ratio,screenH_ratio;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		float tempW = metric.widthPixels;
		float tempH = metric.heightPixels;

        // The width and height are swapped only when the design orientation differs from the
        // display's; a 720x1280 portrait display turns 800x480 into 480x800.
        if((tempW<tempH)!=(screenW<screenH)){
    		int temp = screenW;
    		screenW = screenH;
    		screenH = temp;
        }
		
		view view = new view(this);
		setContentView(view);
		
		// The ratios are computed after the swap so each one pairs matching axes; 480x800 against
		// 720x1280 gives 1.5 and 1.6.
		screenW_ratio=tempW/screenW;
		screenH_ratio=tempH/screenH;
	}
	
	public class view extends View{
		private Context context;
		private Paint paint;
		private byte state;
		private boolean isAlpha=true;
		private Bitmap bmpLogo_CP, bmpLogo_SP;
		private short stayTime_CP, stayTime_SP, speed_CP, speed_SP;
		private int  alpha;
		private byte count;
		public view(Context context) {
			super(context);
			this.context=context;
			paint=new Paint();
			bmpLogo_CP=initImage("image/cplogo.png");
			bmpLogo_SP=initImage("image/splogo.png");
			stayTime_CP=5;
			stayTime_SP=5;
			speed_CP=5;
			speed_SP=5;
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			canvas.scale(screenW_ratio, screenH_ratio);
			drawLogo(canvas, paint);
			try {
				// Requesting a redraw from inside onDraw keeps the animation running, and the
				// sleep spaces frames about 40 ms apart.
				invalidate();
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		private void drawLogo(Canvas canvas,Paint paint){
			// Values of state: 0 draws splogo, 1 draws cplogo, 2 hands off, 3 idles.
			switch(state){
			case 0:
				if(drawLogoBase( canvas, paint, bmpLogo_SP, stayTime_SP, speed_SP))
					state=1;
				break;
			case 1:
				if(drawLogoBase( canvas, paint, bmpLogo_CP, stayTime_CP, speed_CP))
				    state=2;
			break;
			case 2:
				LogoActivity.this.startUnity();
				free();
				// State 3 matches no case, so later frames draw nothing and never touch the freed
				// bitmaps.
				state=3;
				break;
			default:
				break;
			}
		}

		/**
		 * Returns true once the bitmap has faded out. With speed 5, alpha rises to 255 over 51
		 * frames, holds until count passes stayTime, then falls 10 per frame to 0 in 26 frames.
		 * That last frame draws nothing and resets isAlpha, so the next logo fades in from 0.
		 */
		private boolean drawLogoBase(Canvas canvas,Paint paint,Bitmap bmp,int stayTime,int speed){
			int tempX=(screenW-bmp.getWidth())>>1;
			int tempY=(screenH-bmp.getHeight())>>1;
			if (isAlpha) {
				alpha = Math.min(255, alpha+speed);// 透明度一直增加
				if(alpha>=255){
					// hold at full opacity for a number of frames before fading out
					if(count++>stayTime){
						isAlpha=false;
						count=0;
					}
				}
			}else{
				if((alpha = Math.max(0, alpha-(speed<<1)))<=0){
					isAlpha=true;
					return true;
				}
			}
			paint.setAlpha(alpha);
			canvas.drawBitmap(bmp, tempX, tempY, paint);
			return false;
		}
		
		public void free(){
			bmpLogo_CP=null;
			bmpLogo_SP=null;
			paint=null;
			context=null;
		}
	}
	
	private void startUnity() {  
		finish();
		Intent intent = new Intent(LogoActivity.this, FKTZDActivity.class);  
		startActivity(intent);    
	} 
	
	/**
	 * Logs the path and returns null when the asset cannot be opened.
	 */
	public Bitmap initImage(String path) {
       Bitmap bitmap = null;
       try {
            InputStream inputStream = getAssets().open(path); //加载assets下的bmp资源
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
       } catch (IOException e) {
              Log.e("AndroidRuntime", "cuowu "+path);

      }
      
       return bitmap;
}
}
