package o;

import android.view.View;

/**
 * Poolable job that holds a view port position, its transformer and the view it works on
 */
public abstract class ViewAnimationTask extends InstancePool.Poolable implements Runnable  {

    /**
     * This is a two-float buffer holding one x,y point. None of the fields are final, so an
     * instance can be refilled.
     */
    protected float[] pts = new float[2];
    protected View view;
    protected ChartViewPort viewPortHandler;
    protected ChartTransformer transformer;
    protected float x;
    protected float yValue;

    public ViewAnimationTask(ChartViewPort viewPortHandler, float xValue, float yValue, ChartTransformer transformer, View view){
        this.viewPortHandler = viewPortHandler;
        this.x = xValue;
        this.yValue = yValue;
        this.transformer = transformer;
        this.view = view;
    }
}
