/*
 * Switches a chat input bar between the soft keyboard and menu panels that share one container. A
 * global-layout listener infers whether the keyboard is open by comparing the window's visible
 * frame with the root view's height. It records the keyboard's height so a menu can take the same
 * height. Touching the EditText, or tapping a menu's toggle view, hides one side and shows the
 * other. Every change is reported through OnKeyboardMenuListener. attachLifecycle must be called
 * before keyboard changes are seen, and the container and toggle views must be set before the
 * first tap.
 */
package com.dorvolia.audio.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Switches an input bar between the soft keyboard and its menu panels. The keyboard is detected
 * from the window's visible frame; the menus are shown inside one container below the bar.
 */
public abstract class BaseSwitchKeyboardUtil {

    /**
     * The onCall... methods fire when this class asks the keyboard to show or hide. onKeyboardShow
     * and onKeyboardHide fire when the layout listener sees that change happen.
     */
    public interface OnKeyboardMenuListener {
        void onCallShowKeyboard();

        void onCallHideKeyboard();

        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);

        void onScrollToBottom();

        void onShowMenuLayout(View showMenuLayout);

        void onHideMenuViewContainer();
    }

    protected final Activity activity;
    protected EditText inputEditText;
    protected View menuViewContainer;
    /**
     * Starts as an empty array, so showMenuLayout can loop over it before setToggleMenuViews is
     * called.
     */
    protected MenuModeView[] menuModeViews = new MenuModeView[0];
    protected OnKeyboardMenuListener listener;
    protected View.OnTouchListener etContentOnTouchListener;
    protected boolean menuViewHeightEqualKeyboard;
    protected boolean useSwitchAnim;
    protected boolean useMenuUpAnim;
    /**
     * Set only when the keyboard appears, and kept after it hides. It stays 0 until the keyboard
     * has been seen once.
     */
    protected int keyboardHeight;
    protected boolean keyboardShowing;

    /**
     * Runs on every layout pass of the window and acts only when the keyboard state flips.
     * Repeated passes with the keyboard still open therefore neither re-notify nor update
     * keyboardHeight.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decor = activity.getWindow().getDecorView();
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            // The covered height is the root height minus the bottom of the visible frame. For
            // example, a root of 2000 and a visible bottom of 1200 give 800. That is above the
            // threshold of 2000 / 5 = 400, so the keyboard counts as shown. A visible bottom of
            // 1900 gives 100, which stays below 400.
            int height = decor.getRootView().getHeight() - visible.bottom;
            boolean showing = height > decor.getRootView().getHeight() / 5;
            if (showing && !keyboardShowing) {
                keyboardShowing = true;
                keyboardHeight = height;
                if (listener != null) {
                    listener.onKeyboardShow(height);
                    listener.onScrollToBottom();
                }
            } else if (!showing && keyboardShowing) {
                keyboardShowing = false;
                if (listener != null) {
                    // Reports the height measured when the keyboard opened, since the current
                    // covered height is near 0 by now.
                    listener.onKeyboardHide(keyboardHeight);
                }
            }
        }
    };

    public BaseSwitchKeyboardUtil(Activity activity) {
        this.activity = activity;
    }

    public void setMenuViewHeightEqualKeyboard(boolean menuViewHeightEqualKeyboard) {
        this.menuViewHeightEqualKeyboard = menuViewHeightEqualKeyboard;
    }

    public void setUseSwitchAnim(boolean useSwitchAnim) {
        this.useSwitchAnim = useSwitchAnim;
    }

    public void setUseMenuUpAnim(boolean useMenuUpAnim) {
        this.useMenuUpAnim = useMenuUpAnim;
    }

    /**
     * Watches the keyboard while the activity lives and stops watching when it is destroyed.
     */
    public void attachLifecycle(AppCompatActivity owner) {
        // The same layoutListener instance is added here and removed on ON_DESTROY. Removal only
        // works because it is the same object.
        final ViewTreeObserver observer = owner.getWindow().getDecorView().getViewTreeObserver();
        observer.addOnGlobalLayoutListener(layoutListener);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Pausing the activity closes the keyboard, so it is not left open when the
                    // user comes back.
                    hideKeyboard();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer is fetched again rather than reusing observer, because a
                    // ViewTreeObserver taken earlier can stop being alive.
                    owner.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void setInputEditText(EditText editText) {
        this.inputEditText = editText;
        // Replaces any touch listener already on the EditText. Extra touch handling must go
        // through setEtContentOnTouchListener.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    hideMenuViewContainer();
                    showKeyboard();
                }
                // Returns false when no extra listener is set, so the EditText still handles the
                // touch itself, for example to place the cursor.
                return etContentOnTouchListener != null && etContentOnTouchListener.onTouch(v, event);
            }
        });
    }

    public void setMenuViewContainer(View menuViewContainer) {
        this.menuViewContainer = menuViewContainer;
    }

    /**
     * The toggle views call into menuViewContainer when tapped, so setMenuViewContainer must have
     * been called before the first tap.
     */
    public void setToggleMenuViews(MenuModeView... views) {
        this.menuModeViews = views;
        for (final MenuModeView view : views) {
            view.toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the menu that is already open closes the container. A tap while
                    // another menu is open, or while nothing is open, switches the container to
                    // this menu.
                    if (menuViewContainer.getVisibility() == View.VISIBLE && view.menuLayout.getVisibility() == View.VISIBLE) {
                        hideMenuViewContainer();
                        if (view.showKeyboardOnHide) {
                            showKeyboard();
                        }
                    } else {
                        showMenuLayout(view.menuLayout);
                    }
                }
            });
        }
    }

    public void setOnKeyboardMenuListener(OnKeyboardMenuListener listener) {
        this.listener = listener;
    }

    public void setEtContentOnTouchListener(View.OnTouchListener listener) {
        this.etContentOnTouchListener = listener;
    }

    /**
     * Hides the keyboard and shows one menu layout in the container, the others hidden.
     */
    protected void showMenuLayout(View menuLayout) {
        hideKeyboard();
        for (MenuModeView view : menuModeViews) {
            // Menus are matched by identity, so exactly one layout is left VISIBLE. A layout that
            // is not in menuModeViews would leave every menu hidden.
            view.menuLayout.setVisibility(view.menuLayout == menuLayout ? View.VISIBLE : View.GONE);
        }
        // Sizing the container to the last keyboard height keeps the bar at the same place when
        // switching from keyboard to menu. Before any keyboard has been seen, the container keeps
        // its own layout height.
        if (menuViewHeightEqualKeyboard && keyboardHeight > 0) {
            ViewGroup.LayoutParams params = menuViewContainer.getLayoutParams();
            params.height = keyboardHeight;
            menuViewContainer.setLayoutParams(params);
        }
        menuViewContainer.setVisibility(View.VISIBLE);
        if (useMenuUpAnim) {
            // Starts the container shifted down by its height from the last layout, then slides it
            // to its resting place over 200 ms.
            menuViewContainer.setTranslationY(menuViewContainer.getHeight());
            menuViewContainer.animate().translationY(0).setDuration(200).start();
        }
        if (listener != null) {
            listener.onShowMenuLayout(menuLayout);
            listener.onScrollToBottom();
        }
    }

    /**
     * Closes the menu container if it is open.
     */
    public void hideMenuViewContainer() {
        // Does nothing when the container is already hidden, so onHideMenuViewContainer fires only
        // on a real change.
        if (menuViewContainer != null && menuViewContainer.getVisibility() == View.VISIBLE) {
            menuViewContainer.setVisibility(View.GONE);
            if (listener != null) {
                listener.onHideMenuViewContainer();
            }
        }
    }

    protected void showKeyboard() {
        if (inputEditText == null) {
            return;
        }
        // Focus comes first because showSoftInput only opens the keyboard for the view that has
        // focus.
        inputEditText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        manager.showSoftInput(inputEditText, 0);
        if (listener != null) {
            listener.onCallShowKeyboard();
        }
    }

    protected void hideKeyboard() {
        if (inputEditText == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding is done through the EditText's window token, so it works whichever view in that
        // window has focus.
        manager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        if (listener != null) {
            listener.onCallHideKeyboard();
        }
    }
}
