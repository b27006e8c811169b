package com.instabug.apm.networking.mapping.uitrace;

import com.instabug.apm.cache.model.ScreenLoadingModel;
import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.networking.mapping.uiloading.ScreenLoadingMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes each ui trace as a JSON object with short keys. Optional fields that are unknown or null
 * are left out instead of being sent as a sentinel.
 */
public class UiTraceJsonSerializer implements  UiTraceMapper{

    private final ScreenLoadingMapper screenLoadingMapper;

    public UiTraceJsonSerializer(ScreenLoadingMapper screenLoadingMapper) {
        this.screenLoadingMapper = screenLoadingMapper;
    }

    @Override
    public JSONArray toJsonArray(List uiTraces) throws JSONException {
        JSONArray array = new JSONArray();

        for (Object uiTrace : uiTraces) {
            array.put(toJson((UiTraceModel) uiTrace));
        }
        return array;
    }

    /**
     * Creates JSON equivalent of the ui trace
     *
     * @param uiTraceModel {@link UiTraceModel}
     * @return {@link JSONObject} created from ui trace
     */
    public JSONObject toJson(UiTraceModel uiTraceModel) throws JSONException {
        JSONObject uiTrace = new JSONObject();
        // screen's name
        uiTrace.put("n", uiTraceModel.getName());
        uiTrace.put("dmus", uiTraceModel.getDurationMicros());

        // both drop durations are sent only when both are known
        final long ldd = uiTraceModel.getLargeDropsDuration();
        final long sdd = uiTraceModel.getSmallDropsDuration();
        if (ldd != -1 && sdd != -1) {
            uiTrace.put("ldd", ldd);
            uiTrace.put("sdd", sdd);
        }
        uiTrace.put("ud", uiTraceModel.getUserDefined());
        uiTrace.put("st", uiTraceModel.getStartTimestamp());
        uiTrace.put("rr", uiTraceModel.getRefreshRate());
        // device battery level
        if (uiTraceModel.getBatteryLevel() != -1) {
            uiTrace.put("bl", uiTraceModel.getBatteryLevel());
        }

        if (uiTraceModel.getContainerName() != null) {
            uiTrace.put("cn", uiTraceModel.getContainerName());
        }

        if (uiTraceModel.getScreenTitle() != null) {
            uiTrace.put("snt", uiTraceModel.getScreenTitle());
        }
        // device orientation
        if (uiTraceModel.getOrientation() != null) {
            uiTrace.put("o", uiTraceModel.getOrientation());
        }
        if (uiTraceModel.getModuleName() != null) {
            uiTrace.put("mn", uiTraceModel.getModuleName());
        }
        if (uiTraceModel.getPowerSaveMode() != null) {
            uiTrace.put("pws", uiTraceModel.getPowerSaveMode());
        }
        // screen loading
        final ScreenLoadingModel screenLoadingModel = uiTraceModel.getScreenLoadingModel();
        // The mapper is not null-checked in the constructor. When it or the model is null, screen
        // loading data is silently dropped.
        if(screenLoadingModel!= null && screenLoadingMapper!= null){

            final JSONObject screenLoadingObject = screenLoadingMapper.toJson(screenLoadingModel);
            // A null result from the mapper also leaves "sl" out, rather than writing an empty
            // object.
            if(screenLoadingObject != null){
                uiTrace.put("sl", screenLoadingObject );
            }
        }

        return uiTrace;
    }
}
