/*
 * Bottom-anchored settings dialog for answering questions, covering night mode, auto-advance and a
 * six-step font size. On create it inflates and binds the layout, then reads the three values from
 * SpUtils (defaults off, off and 3). It paints the switch icons from those values and builds the
 * seek bar through applyTheme, so the values must be read first. Switch taps and seek-bar releases
 * change the in-memory value, write it to SpUtils and tell the listener, but the write and the
 * callback happen only when a listener was supplied. dismissAndUnbind must be the last call,
 * because it clears every bound view.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.seekbar.BubbleRSeekBar;

import java.util.Objects;

import app.util.ResourceUtil;
import app.util.SpUtils;

/**
 * 做题设置弹窗：夜间模式、自动下一题、字体大小
 */
public class ExcercisesSetShowDialog extends Dialog {

    /**
     * Callbacks fired after a setting changes; this dialog always passes false as fastScroll to
     * onFontSizeChanged.
     */
    public interface FontNightAutoNextListener {
        void onFontSizeChanged(int fontSize, boolean fastScroll);
        void onNightModeChanged(boolean isNight);
        void onAutoNextChanged(boolean autoNext);
    }

    /**
     * The view fields below are filled when setupView calls ButterKnife.bind and are set back to
     * null by unbind, so they are usable only between those two points.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362240)
    ImageView ivExcerciseSetNightModeNewSwitch;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362873)
    TextView tvExcerciseSetAutoNextNewSwitch;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363111)
    TextView tvSeekbarExcerciseSetFontNew22;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363112)
    TextView tvSeekbarExcerciseSetFontNew33;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363108)
    TextView tvSeekbarExcerciseSetFont44;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363110)
    TextView tvSeekbarExcerciseSetFontNew1;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363107)
    TextView tvSeekbarExcerciseSetFont2;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362392)
    LinearLayout llExcerciseSetNightModeNewContainer;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362875)
    TextView tvExcerciseSetNightModeNewSwitch;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362239)
    ImageView ivExcerciseSetAutoNextNewSwitch;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362687)
    BubbleRSeekBar seekbarExcerciseSetFont;

    private Context context;
    private Unbinder unbinder;
    private FontNightAutoNextListener listener;
    // 首次进度回调只记录初始字号，不触发保存
    private boolean fastScroll = true;
    /**
     * Placeholders until setupView overwrites them from SpUtils, before anything reads them.
     */
    private boolean nightMode = false;
    private boolean autoNext = false;
    /**
     * Section index on the font seek bar, from 0 to 5; it is 3 when nothing is stored.
     */
    private int fontSize;

    /**
     * The listener may be null; the dialog then still toggles its own UI but stores and reports
     * nothing.
     */
    public ExcercisesSetShowDialog(@NonNull Context context, FontNightAutoNextListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    @SuppressLint("SetTextI18n")
    private void setupView() {
        View contentView = LayoutInflater.from(context).inflate(2131558533, null);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must come before any view access below, since every bound field is null until
        // then.
        unbinder = ButterKnife.bind(this, contentView);
        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height, pinned to the bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);

        // These reads must precede updateNightModeIcon, updateAutoNextIcon and applyTheme, which
        // all render from these fields.
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        autoNext = SpUtils.getBoolean("excercise_is_auto_next", false);
        fontSize = SpUtils.getInt("excercise_font_size", 3);

        updateNightModeIcon();
        updateAutoNextIcon();

        // The first getProgressOnFinally report while fastScroll is true only syncs fontSize;
        // saving happens later, in getProgressOnActionUp.
        seekbarExcerciseSetFont.setOnProgressChangedListener(new BubbleRSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleRSeekBar bubbleRSeekBar, int progress, float progressFloat) {
                if (fastScroll) return;
                // A release on the section already chosen does nothing: with fontSize 3, a drag
                // ending on 3 is ignored, while one ending on 4 stores 4 and calls
                // onFontSizeChanged(4, false).
                if (fontSize == progress) return;
                fontSize = progress;
                if (listener != null) {
                    // Storing sits inside the listener check, so without a listener the new size
                    // lives only in fontSize.
                    SpUtils.putInt(fontSize, "excercise_font_size");
                    listener.onFontSizeChanged(fontSize, false);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleRSeekBar bubbleRSeekBar, int progress, float progressFloat, boolean b) {
                // Only the first call takes the progress; after fastScroll turns false this
                // callback does nothing.
                if (fastScroll) {
                    fontSize = progress;
                    fastScroll = false;
                }
            }

            @Override
            public void onProgressChanged(BubbleRSeekBar bubbleRSeekBar, int progress, float progressFloat, boolean b) {

            }
        });

        // Builds the seek bar from the loaded fontSize, so it has to stay after the preference
        // reads.
        applyTheme();
    }

    private void updateNightModeIcon() {
        // Both switch icons share one pair of drawables: the first when the flag is true, the
        // second when false.
        ivExcerciseSetNightModeNewSwitch.setImageResource(nightMode ? 2131689582 : 2131689581);
    }

    private void updateAutoNextIcon() {
        ivExcerciseSetAutoNextNewSwitch.setImageResource(autoNext ? 2131689582 : 2131689581);
    }

    /**
     * Recolours the container, the switch labels and the five font labels, and rebuilds the whole
     * seek-bar config for the current nightMode; it reads bound views, so it may run only between
     * setupView and unbind.
     */
    public void applyTheme() {
        if (nightMode) {
            llExcerciseSetNightModeNewContainer.setBackgroundResource(2131231025);
            tvExcerciseSetNightModeNewSwitch.setTextColor(ResourceUtil.getColor(2131100281));
            tvExcerciseSetAutoNextNewSwitch.setTextColor(ResourceUtil.getColor(2131100281));
            tvSeekbarExcerciseSetFontNew22.setTextColor(ResourceUtil.getColor(2131100406));
            tvSeekbarExcerciseSetFontNew33.setTextColor(ResourceUtil.getColor(2131100281));
            tvSeekbarExcerciseSetFont44.setTextColor(ResourceUtil.getColor(2131100406));
            tvSeekbarExcerciseSetFontNew1.setTextColor(ResourceUtil.getColor(2131100281));
            tvSeekbarExcerciseSetFont2.setTextColor(ResourceUtil.getColor(2131100281));
            // Range 0 to 5 in 5 sections gives six snap points, and progress, selected and
            // highlighted section all come from fontSize, so fontSize 3 puts the thumb on the
            // fourth mark.
            seekbarExcerciseSetFont.getConfigBuilder()
                    .min(0.0F)
                    .max(5.0F)
                    .progress(fontSize)
                    .sectionCount(5)
                    .selectedSection(fontSize)
                    .highlightedSection(fontSize)
                    .trackSize(8)
                    .secondTrackSize(8)
                    .showSectionMark()
                    .showSectionText()
                    .showThumbText()
                    .seekBySection()
                    .secondTrackColor(ResourceUtil.getColor(2131100409))

                    .thumbColor(ResourceUtil.getColor(2131100409))
                    .sectionTextColor(ResourceUtil.getColor(2131100281))
                    .autoAdjustSectionMark()
                    .build();
        } else {
            // Day branch: the seek-bar setup matches the night one and differs only in the
            // background, the text colours and the section text colour.
            llExcerciseSetNightModeNewContainer.setBackgroundResource(2131231026);
            tvExcerciseSetNightModeNewSwitch.setTextColor(ResourceUtil.getColor(2131099705));
            tvExcerciseSetAutoNextNewSwitch.setTextColor(ResourceUtil.getColor(2131099705));
            tvSeekbarExcerciseSetFontNew22.setTextColor(ResourceUtil.getColor(2131100316));
            tvSeekbarExcerciseSetFontNew33.setTextColor(ResourceUtil.getColor(2131100316));
            tvSeekbarExcerciseSetFont44.setTextColor(ResourceUtil.getColor(2131100316));
            tvSeekbarExcerciseSetFontNew1.setTextColor(ResourceUtil.getColor(2131099705));
            tvSeekbarExcerciseSetFont2.setTextColor(ResourceUtil.getColor(2131099705));
            seekbarExcerciseSetFont.getConfigBuilder()
                    .min(0.0F)
                    .max(5.0F)
                    .progress(fontSize)
                    .sectionCount(5)
                    .selectedSection(fontSize)
                    .highlightedSection(fontSize)
                    .trackSize(8)
                    .secondTrackSize(8)
                    .showSectionMark()
                    .showSectionText()
                    .showThumbText()
                    .seekBySection()
                    .secondTrackColor(ResourceUtil.getColor(2131100409))

                    .thumbColor(ResourceUtil.getColor(2131100409))
                    .sectionTextColor(ResourceUtil.getColor(2131100344))
                    .autoAdjustSectionMark()
                    .build();
        }
    }

    /**
     * Dismisses, then clears the bindings; a second call reaches unbind again, which throws
     * IllegalStateException.
     */
    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(value = {R.id.iv_excercise_set_night_mode_new_switch, R.id.iv_excercise_set_auto_next_new_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_excercise_set_night_mode_new_switch:
                // Flip, redraw the icon, then store and notify only if a listener exists;
                // applyTheme runs in every case, so the dialog recolours at once.
                nightMode = !nightMode;
                updateNightModeIcon();
                if (listener != null) {
                    SpUtils.putBoolean(nightMode, "excercise_is_night_mode");
                    listener.onNightModeChanged(nightMode);
                }
                applyTheme();
                break;
            case R.id.iv_excercise_set_auto_next_new_switch:
                // Auto-next has no colours of its own, so unlike the night toggle it only updates
                // its icon.
                autoNext = !autoNext;
                updateAutoNextIcon();
                if (listener != null) {
                    SpUtils.putBoolean(autoNext, "excercise_is_auto_next");
                    listener.onAutoNextChanged(autoNext);
                }
                break;
        }
    }
}
