package com.zenreria.app.xiaofangproject.ui.adapter.subjectDetailMulu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluLilunVideoBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluTheoryVideoListBean;

import java.util.List;

/**
 * 科目详情目录：章节（可展开）与其下的课时。非会员的课时显示锁。
 */
public class SubjectDetailInfoMuluAdapter extends BaseNodeAdapter {

    private static final int TYPE_CHAPTER = 1;
    private static final int TYPE_LESSON = 2;

    private boolean isMember;

    public SubjectDetailInfoMuluAdapter(boolean isMember) {
        super(null);
        this.isMember = isMember;
        addNodeProvider(new ChapterProvider());
        addNodeProvider(new LessonProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof MuluLilunVideoBean) {
            return TYPE_CHAPTER;
        } else if (node instanceof MuluTheoryVideoListBean) {
            return TYPE_LESSON;
        }
        return -1;
    }

    // 章节：点击展开或收起
    private class ChapterProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_CHAPTER;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_re_subject_detail_mulu1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
            MuluLilunVideoBean chapter = (MuluLilunVideoBean) item;
            helper.setText(R.id.tv_subject_detail_mulu1_title, chapter.getTitle());
            helper.setImageResource(R.id.iv_subject_detail_mulu1_arrow,
                    chapter.isExpanded() ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position);
        }
    }

    // 课时：时长，非会员加锁
    private class LessonProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_LESSON;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_re_subject_detail_mulu2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
            MuluTheoryVideoListBean lesson = (MuluTheoryVideoListBean) item;
            helper.setText(R.id.tv_subject_detail_mulu2_title, lesson.getContent());
            helper.setText(R.id.tv_subject_detail_mulu2_minute, lesson.getMinute() + "分钟");
            ImageView ivLock = helper.getView(R.id.iv_subject_detail_mulu2_lock);
            ivLock.setImageResource(isMember ? android.R.drawable.ic_media_play : android.R.drawable.ic_lock_lock);
        }
    }
}
