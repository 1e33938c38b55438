/*
 * Dialog built from a caller's layout: it dims the background and binds an optional title, message
 * and two buttons by fixed ids. Each button dismisses the dialog and then notifies the listener.
 * The text setters and setTitleDecoration use the bound views directly, so the layout must contain
 * the views they touch.
 */
package cn.pririrex.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.vipc.R;

public class MyDialog extends Dialog {
	private DialogButtonsClickedListener listener;
	private Context context;

	private TextView title;
	private TextView message;
	private Button positiveButton;
	private Button negativeButton;

	public MyDialog(Context context, int layoutRes) {
		super(context);
		init(context, layoutRes);
	}

	public MyDialog(Context context, int layoutRes, int themeResId) {
		super(context, themeResId);
		init(context, layoutRes);
	}

	/**
	 * The whole setup runs only when a window exists; otherwise the layout is not set and every
	 * view field stays null.
	 */
	private void init(Context context, int layoutRes) {
		this.context = context;
		if (getWindow() != null) {
			setContentView(layoutRes);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Background dimmed to 0.8 and the dialog itself drawn at 0.95 opacity.
			lp.dimAmount = 0.8f;
			lp.alpha = 0.95f;
			getWindow().setAttributes(lp);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			title = (TextView) findViewById(R.id.tvTitle);
			message = (TextView) findViewById(R.id.tvMessage);
			positiveButton = (Button) findViewById(R.id.btPositiveButton);
			negativeButton = (Button) findViewById(R.id.btNegativeButton);
			// These null checks let layouts that lack either button still build.
			if (positiveButton != null) {
				positiveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismisses before calling the listener, so the listener runs after the
						// dialog is closed.
						MyDialog.this.dismiss();
						if (listener != null) listener.onRedButtonClicked();
					}
				});
			}
			if (negativeButton != null) {
				negativeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyDialog.this.dismiss();
						if (listener != null) listener.onWhiteButtonClicked();
					}
				});
			}
		}
	}

	public void setTitleText(String titleText) {
		title.setText(titleText);
	}

	public void setMessageText(String messageText) {
		message.setText(messageText);
	}

	public void setRedButtonText(String positiveText) {
		positiveButton.setText(positiveText);
	}

	public void setWhiteButtonText(String negativeText) {
		negativeButton.setText(negativeText);
	}

	public void setOnDialogButtonsClickedListener(DialogButtonsClickedListener listener) {
		this.listener = listener;
	}

	/**
	 * Both arguments are resource ids; the drawable is sized to its minimum width and height.
	 */
	public void setTitleDecoration(int textColor, int drawableLeft) {
		title.setTextColor(context.getResources().getColor(textColor));
		Drawable drawable = context.getResources().getDrawable(drawableLeft);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		//使用setCompoundDrawables这一组方法设置Drawable的时候，需要调用Drawable.setBounds()方法，否则，虽然设置成功，但是图片不会显示。
		title.setCompoundDrawables(drawable, null, null, null);
	}

	public interface DialogButtonsClickedListener {
		void onRedButtonClicked();

		void onWhiteButtonClicked();
	}
}
