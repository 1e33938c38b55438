/*
 * Provides a two-button dialog assembled by its Builder. create() inflates the layout, sets the
 * headline, button texts and listeners, picks button backgrounds by which buttons stay visible,
 * and fills the body with a message or a custom view. With the countdown option, a background
 * thread sends messages to a static Handler each second, which relabels and finally enables the
 * confirm button. The static createDialog overloads fill a Builder, call create() and make the
 * dialog non-cancelable.
 */
package cai88.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class DialogView extends Dialog {
	/**
	 * Static, so every countdown in the process shares this one button reference and counter with
	 * the handler.
	 */
	private static Button positiveButton;
	private static int reciprocalNum;

	public DialogView(Context context, int theme) {
		super(context, theme);
	}

	public DialogView(Context context) {
		super(context);
	}

	/**
	 * Each setter stores a value and returns the builder for chaining; nothing is applied until
	 * create().
	 */
	public static class Builder {

		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private String headline;
		private boolean needReciprocal = false;
		private boolean needAutoLink = false;

		private android.content.DialogInterface.OnClickListener positiveButtonClickListener,
				negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// The resource text is cast to String.
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public Builder setHeadLine(String headline) {
			this.headline = headline;
			return this;
		}
		
		public Builder setReciprocal(boolean needReciprocal) {
			this.needReciprocal = needReciprocal;
			return this;
		}
		
		public Builder setNeedAutoLink(boolean needAutoLink) {
			this.needAutoLink = needAutoLink;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public DialogView create() {
			LayoutInflater inflater = LayoutInflater.from(context);
			
			// The shared layout is wrapped in this dialog with the loading_dialog theme.
			final DialogView dialog = new DialogView(context, R.style.loading_dialog);
			
			View layout = inflater.inflate(R.layout.dialog_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Makes every link type in the message text clickable.
			if(needAutoLink){
				((TextView) layout.findViewById(R.id.message)).setAutoLinkMask(Linkify.ALL);
		        ((TextView) layout.findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
			}
			// The headline goes in the title view and greys the message; one specific headline
			// also left-aligns the message.
			if(headline!=null){
				((TextView) layout.findViewById(R.id.title)).setVisibility(View.VISIBLE);
				((TextView) layout.findViewById(R.id.title)).setText(headline);
				((TextView) layout.findViewById(R.id.message)).setTextColor(context.getResources().getColor(R.color.gray));
				
				if(headline.equals("我们变强了")){
					((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.LEFT);
				}
			}
			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setText(positiveButtonText);
				// Null text leaves the layout's button label as it is, while empty text hides the
				// button.
				if(positiveButtonText.equals("")){
					layout.findViewById(R.id.positiveButton).setVisibility(
							View.GONE);
				}
			}
			// The listener runs first, then the dialog closes; with no listener, the confirm
			// button gets no handler from this code.
			if (positiveButtonClickListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
								dialog.dismiss();
							}
						});
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setText(negativeButtonText);
				if(negativeButtonText.equals("")){
					layout.findViewById(R.id.negativeButton).setVisibility(
							View.GONE);
				}
			}
			// With no negative listener, the cancel button still closes the dialog.
			if (negativeButtonClickListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
								dialog.dismiss();
							}
						});
			} else {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
			}
			
			Button negbtn = ((Button) layout.findViewById(R.id.negativeButton));
			Button posbtn = ((Button) layout.findViewById(R.id.positiveButton));
			// Checked after hiding, so the backgrounds match what is shown: two visible buttons
			// get the paired drawables, and a single one gets the standalone style.
			if((negbtn.getVisibility() == View.VISIBLE)
					&& (posbtn.getVisibility() == View.VISIBLE)){
				negbtn.setBackgroundResource(R.drawable.btn_square_gray_selector_2);
				posbtn.setBackgroundResource(R.drawable.btn_square_orange_selector_2);
			}else if(negbtn.getVisibility() == View.VISIBLE){
				negbtn.setBackgroundResource(R.drawable.btn_square_gray_selector_1);
			}else if(posbtn.getVisibility() == View.VISIBLE){
				posbtn.setBackgroundResource(R.drawable.btn_square_orange_selector_1);
			}
			
			// set the content message
			if (message != null) {
				// A message beats contentView, which only fills the body when message is null. A
				// "html" prefix selects HTML parsing after every "html" in the text is removed, so
				// "html<b>hi</b>" shows bold "hi".
				if(message.startsWith("html")){
					((TextView) layout.findViewById(R.id.message)).setText(Html.fromHtml(message.replace("html", "")));
				}else{
					((TextView) layout.findViewById(R.id.message)).setText(message);
				}
			} else if (contentView != null) {
				// if no message set
				
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.content))
						.removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content))
						.addView(contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			// The confirm button starts grey and unclickable until the countdown ends.
			if(needReciprocal){
				// count down before the confirm button becomes clickable
				reciprocalNum = 3;
				positiveButton = ((Button) layout.findViewById(R.id.positiveButton));
				positiveButton.setBackgroundResource(R.drawable.btn_square_gray_sel_1);
				positiveButton.setClickable(false);
				// The loop sends a message and then waits a second for counts 3, 2, 1 and 0, so
				// four updates arrive over about four seconds and the loop exits at -1.
				new Thread(new Runnable() {
					@Override
					public void run() {
						while (reciprocalNum >= 0) {
							mHandler.sendEmptyMessage(1);
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							reciprocalNum--;
						}
					}
				}).start();
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
	
	/**
	 * Created on the thread that loads DialogView, which lets it update the button from the
	 * countdown thread. It shows "确定(n)" for each count, and at 0 or below it restores the plain
	 * label and the orange background and makes the button clickable.
	 */
	static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				positiveButton.setText("确定" + "(" + reciprocalNum + ")");
				if(reciprocalNum <= 0){
					positiveButton.setText("确定");
					positiveButton.setBackgroundResource(R.drawable.btn_square_orange_selector_1);
					positiveButton.setClickable(true);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Every full overload turns off cancelling, so only the buttons close the dialog and the back
	 * key does not.
	 */
	public static DialogView createDialog(Context context, String title,
			String msg, String positivename,
			DialogInterface.OnClickListener positiveListener, String negativename,
			DialogInterface.OnClickListener negativeListener, String headline,
			boolean needReciprocal){
		Builder bd = new Builder(context);
		bd.setTitle(title)
		  .setMessage(msg)
		  .setReciprocal(needReciprocal)
		  .setPositiveButton(positivename, positiveListener)
		  .setNegativeButton(negativename, negativeListener)
		  .setHeadLine(headline);
		DialogView dlg = bd.create();
		dlg.setCancelable(false);
		return dlg;
	}
	
	public static DialogView createDialog(Context context, String title,
			String msg, String positivename,
			DialogInterface.OnClickListener positiveListener, String negativename,
			DialogInterface.OnClickListener negativeListener, String headline,
			boolean needReciprocal, boolean needAutoLink){
		Builder bd = new Builder(context);
		bd.setTitle(title)
		  .setMessage(msg)
		  .setReciprocal(needReciprocal)
		  .setNeedAutoLink(needAutoLink)
		  .setPositiveButton(positivename, positiveListener)
		  .setNegativeButton(negativename, negativeListener)
		  .setHeadLine(headline);
		DialogView dlg = bd.create();
		dlg.setCancelable(false);
		return dlg;
	}
	
	public static DialogView createDialog(Context context, String title,
			String positivename,
			DialogInterface.OnClickListener positiveListener, String negativename,
			DialogInterface.OnClickListener negativeListener, String headline,
			boolean needReciprocal, View contextView){
		Builder bd = new Builder(context);
		bd.setTitle(title)
		  .setReciprocal(needReciprocal)
		  .setPositiveButton(positivename, positiveListener)
		  .setNegativeButton(negativename, negativeListener)
		  .setHeadLine(headline)
		  .setContentView(contextView);
		DialogView dlg = bd.create();
		dlg.setCancelable(false);
		return dlg;
	}
	
	/**
	 * The short overloads pass null button texts, so both buttons keep their layout labels; the
	 * cancel button then only dismisses.
	 */
	public static DialogView createDialog(Context context, String title,
			String msg, DialogInterface.OnClickListener positiveListener, String headline){
		return createDialog(context,title, msg, null, positiveListener, null, null, headline, false);
	}
	
	public static DialogView createDialog(Context context, String title,
			String msg, DialogInterface.OnClickListener positiveListener,
			String headline, boolean needReciprocal){
		return createDialog(context,title, msg, null, positiveListener, null, null, headline, needReciprocal);
	}
	
	public static DialogView createDialog(Context context, String title,
			String msg, String positivename,
			DialogInterface.OnClickListener positiveListener, String negativename,
			DialogInterface.OnClickListener negativeListener){
		return createDialog(context,title, msg, positivename, positiveListener, negativename, negativeListener, null, false);
	}
	
	public static DialogView createDialog(Context context, String title,
			String msg, DialogInterface.OnClickListener positiveListener){
		return createDialog(context,title, msg, null, positiveListener, null, null, null, false);
	}
}
