/*
 * Converts UI trace records of type i into JSON objects with short keys, and toJsonArray applies
 * toJson to each list element in order. Fields that report -1 or null are left out, and an
 * attached screen-loading record is nested under "sl" by the injected mapper.
 */
package com.instabug.apm.networking.mapping.uitrace;

import com.instabug.apm.cache.model.h;
import com.instabug.apm.cache.model.i;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UiTraceJsonSerializer implements  UiTraceMapper{

    /**
     * May be null, and then toJson never writes "sl".
     */
    private final com.instabug.apm.networking.mapping.uiloading.a screenLoadingMapper;

    public UiTraceJsonSerializer(com.instabug.apm.networking.mapping.uiloading.a screenLoadingMapper) {
        this.screenLoadingMapper = screenLoadingMapper;
    }

    @Override
    public JSONArray toJsonArray(List uiTraces) throws JSONException {
        JSONArray array = new JSONArray();

        // Each element must be an i or the cast throws ClassCastException; an empty list yields an
        // empty array.
        for (Object uiTrace : uiTraces) {
            array.put(toJson((i) uiTrace));
        }
        return array;
    }

    /**
     * Creates JSON equivalent of the ui trace
     *
     * @param uiTraceModel {@link UiTraceModel}
     * @return {@link JSONObject} created from ui trace
     */
    public JSONObject toJson(i uiTraceModel) throws JSONException {
        JSONObject uiTrace = new JSONObject();
        // screen's name
        uiTrace.put("n", uiTraceModel.g());
        uiTrace.put("dmus", uiTraceModel.c());

        // both drop durations are sent only when both are known
        final long ldd = uiTraceModel.e();
        final long sdd = uiTraceModel.m();
        // -1 marks an unknown duration, so ldd=120 with sdd=-1 writes neither key.
        if (ldd != -1 && sdd != -1) {
            uiTrace.put("ldd", ldd);
            uiTrace.put("sdd", sdd);
        }
        uiTrace.put("ud", uiTraceModel.s());
        uiTrace.put("st", uiTraceModel.o());
        uiTrace.put("rr", uiTraceModel.j());
        // device battery level
        if (uiTraceModel.a() != -1) {
            uiTrace.put("bl", uiTraceModel.a());
        }

        // Each nullable field below follows the same rule: a null value leaves its key out.
        if (uiTraceModel.b() != null) {
            uiTrace.put("cn", uiTraceModel.b());
        }

        if (uiTraceModel.k() != null) {
            uiTrace.put("snt", uiTraceModel.k());
        }
        // device orientation
        if (uiTraceModel.h() != null) {
            uiTrace.put("o", uiTraceModel.h());
        }
        if (uiTraceModel.f() != null) {
            uiTrace.put("mn", uiTraceModel.f());
        }
        if (uiTraceModel.i() != null) {
            uiTrace.put("pws", uiTraceModel.i());
        }
        // screen loading
        final h screenLoadingModel = uiTraceModel.p();
        // Both a model and a mapper are needed, and a null result from the mapper also leaves "sl"
        // out.
        if(screenLoadingModel!= null && screenLoadingMapper!= null){

            final JSONObject screenLoadingObject = screenLoadingMapper.a(screenLoadingModel);
            if(screenLoadingObject != null){
                uiTrace.put("sl", screenLoadingObject );
            }
        }

        return uiTrace;
    }
}
