package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

public final class Span {
    // Holds the layout manager, or the recycled sample pool when used as a weighted sample window.
    public final Object mLayoutManager;
    public final ArrayList mViews;
    public int mCachedStart;
    public int mCachedEnd;
    public int mDeletedSize;
    public int mIndex;

    public Span(StaggeredGridLayoutManager layoutManager, int pos) {
        this.mLayoutManager = layoutManager;
        this.mViews = new ArrayList<>();
        this.mCachedStart = Integer.MIN_VALUE;
        this.mCachedEnd = Integer.MIN_VALUE;
        this.mDeletedSize = 0;
        this.mIndex = pos;
    }

    public void updateCachedEnd() {
        View view = (View) GroupUpdater.getAt(1, this.mViews);
        GridLayoutParams layoutParams = (GridLayoutParams) view.getLayoutParams();
        this.mCachedEnd = ((StaggeredGridLayoutManager) this.mLayoutManager).c.b(view);
        layoutParams.getClass();
    }

    public void clear() {
        this.mViews.clear();
        this.mCachedStart = Integer.MIN_VALUE;
        this.mCachedEnd = Integer.MIN_VALUE;
        this.mDeletedSize = 0;
    }

    public int findLastVisibleItemPosition() {
        return ((StaggeredGridLayoutManager) this.mLayoutManager).h ? findOneVisibleChild(this.mViews.size() - 1, -1) : findOneVisibleChild(0, this.mViews.size());
    }

    public int findFirstVisibleItemPosition() {
        return ((StaggeredGridLayoutManager) this.mLayoutManager).h ? findOneVisibleChild(0, this.mViews.size()) : findOneVisibleChild(this.mViews.size() - 1, -1);
    }

    public int findOneVisibleChild(int fromIndex, int toIndex) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.mLayoutManager;
        int startBound = staggeredGridLayoutManager.c.k();
        int endBound = staggeredGridLayoutManager.c.g();
        int step = fromIndex > toIndex ? -1 : 1;
        while (fromIndex != toIndex) {
            View view = (View) this.mViews.get(fromIndex);
            int childStart = staggeredGridLayoutManager.c.e(view);
            int childEnd = staggeredGridLayoutManager.c.b(view);
            boolean startsBeforeEnd = childStart <= endBound;
            boolean endsAfterStart = childEnd >= startBound;
            if (startsBeforeEnd && endsAfterStart && (childStart < startBound || childEnd > endBound)) {
                return staggeredGridLayoutManager.getPosition(view);
            }
            fromIndex += step;
        }
        return -1;
    }

    public int getEndLine(int def) {
        int cachedEnd = this.mCachedEnd;
        if (cachedEnd != Integer.MIN_VALUE) {
            return cachedEnd;
        }
        if (this.mViews.size() == 0) {
            return def;
        }
        updateCachedEnd();
        return this.mCachedEnd;
    }

    public View findFocusableViewBound(int position, int fromIndex) {
        View view = null;
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.mLayoutManager;
        int index = 0;
        if (fromIndex == -1) {
            int size = this.mViews.size();
            while (index < size) {
                View child = (View) this.mViews.get(index);
                if (staggeredGridLayoutManager.h && staggeredGridLayoutManager.getPosition(child) <= position) {
                    break;
                }
                if (!staggeredGridLayoutManager.h && staggeredGridLayoutManager.getPosition(child) >= position) {
                    break;
                }
                if (child.hasFocusable()) {
                    index++;
                    view = child;
                } else {
                    break;
                }
            }
            return view;
        }
        for (int reverseIndex = this.mViews.size() - 1; reverseIndex >= 0; reverseIndex--) {
            View child = (View) this.mViews.get(reverseIndex);
            if (staggeredGridLayoutManager.h && staggeredGridLayoutManager.getPosition(child) >= position) {
                break;
            }
            if (!staggeredGridLayoutManager.h && staggeredGridLayoutManager.getPosition(child) <= position) {
                break;
            }
            if (child.hasFocusable()) {
                view = child;
            } else {
                break;
            }
        }
        return view;
    }

    public int getStartLine(int def) {
        int cachedStart = this.mCachedStart;
        if (cachedStart != Integer.MIN_VALUE) {
            return cachedStart;
        }
        if (this.mViews.size() == 0) {
            return def;
        }
        View view = (View) this.mViews.get(0);
        GridLayoutParams layoutParams = (GridLayoutParams) view.getLayoutParams();
        this.mCachedStart = ((StaggeredGridLayoutManager) this.mLayoutManager).c.e(view);
        layoutParams.getClass();
        return this.mCachedStart;
    }

    public void appendItem(float value, int weight) {
        boolean sortedByOrder;
        WeightedSample dataPoint;
        WeightedSample[] freePool = (WeightedSample[]) this.mLayoutManager;
        int sortState = this.mCachedStart;
        boolean overLimit = true;
        ArrayList<WeightedSample> dataPoints = this.mViews;
        if (sortState != 1) {
            sortedByOrder = false;
        } else {
            sortedByOrder = true;
        }
        if (!sortedByOrder) {
            Collections.sort(dataPoints, SampleOrdering.BY_ORDER);
            this.mCachedStart = 1;
        }
        int poolSize = this.mIndex;
        if (poolSize > 0) {
            int last = poolSize - 1;
            this.mIndex = last;
            dataPoint = freePool[last];
        } else {
            dataPoint = new WeightedSample();
        }
        dataPoint.order = this.mCachedEnd;
        this.mCachedEnd++;
        dataPoint.weight = weight;
        dataPoint.value = value;
        dataPoints.add(dataPoint);
        this.mDeletedSize += dataPoint.weight;
        int trimWeight = this.mDeletedSize;
        if (trimWeight <= 2000) {
            overLimit = false;
        }
        if (overLimit) {
            // Drop the oldest weight until the total is back at 2000.
            int toRemove = trimWeight - 2000;
            while (toRemove > 0) {
                WeightedSample excess = (WeightedSample) dataPoints.get(0);
                int w = excess.weight;
                if (w <= toRemove) {
                    this.mDeletedSize -= w;
                    toRemove -= excess.weight;
                    dataPoints.remove(0);
                    int pooled = this.mIndex;
                    if (pooled < 5) {
                        this.mIndex = pooled + 1;
                        freePool[pooled] = excess;
                    }
                } else {
                    excess.weight = w - toRemove;
                    this.mDeletedSize -= toRemove;
                    toRemove = 0;
                }
            }
        }
    }

    public float getPercentileValue() {
        boolean sortedByValue;
        int sortState = this.mCachedStart;
        ArrayList<WeightedSample> sortedData = this.mViews;
        boolean hasData = true;
        if (sortState != 0) {
            sortedByValue = false;
        } else {
            sortedByValue = true;
        }
        if (!sortedByValue) {
            Collections.sort(sortedData, SampleOrdering.BY_VALUE);
            this.mCachedStart = 0;
        }
        float desiredWeight = this.mDeletedSize;
        int cumulativeWeight = 0;
        for (int index = 0; index < sortedData.size(); index++) {
            WeightedSample sample = (WeightedSample) sortedData.get(index);
            int w = sample.weight;
            cumulativeWeight += w;
            if (cumulativeWeight >= 0.5f * desiredWeight) {
                return sample.value;
            }
        }
        if (sortedData.isEmpty()) {
            hasData = false;
        }
        if (!hasData) {
            return Float.NaN;
        }
        return ((WeightedSample) sortedData.get(sortedData.size() - 1)).value;
    }

    public Span() {
        WeightedSample[] pool = new WeightedSample[5];
        this.mLayoutManager = pool;
        this.mViews = new ArrayList<>();
        this.mCachedStart = -1;
    }
}
