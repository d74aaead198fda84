/*
 * Stand-in for the device that runs the app (Robolectric is the host): starts the backend
 * stand-in, signs its account in, launches MainActivity, prints the texts on screen and writes a
 * screenshot to target/screen.png. Run by the README's start command.
 */
package com.zennolin.stub.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolin.ixiuren.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test public void start() throws Exception {
    AppHost.startSignedIn();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    String tab = System.getProperty("tab");
    if (tab != null) {
      activity.showTab(Integer.parseInt(tab));
    }
    AppHost.idleUntil(() -> true);
    Thread.sleep(1000);
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // A device sizes the window from its display; here the decor view is measured and laid out at
    // a fixed 480 by 800 pixels before being drawn into the bitmap.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: target/screen.png");
  }

  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
