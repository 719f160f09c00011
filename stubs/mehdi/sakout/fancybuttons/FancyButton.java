// Stand-in for FancyButtons (mehdi.sakout.fancybuttons): a button; the app sets only its click
// listener and visibility.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FancyButton extends AppCompatButton {
  public FancyButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
