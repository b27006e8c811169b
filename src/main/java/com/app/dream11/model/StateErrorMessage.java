package com.app.dream11.model;

import com.app.dream11.core.ErrorActionEnum;

import java.util.List;

/** A message of the error policy file and the actions it is shown with. */
public class StateErrorMessage {
    private List<ErrorActionEnum> actionEnums;
    private ErrorMessage message;

    public List<ErrorActionEnum> getActionEnums() {
        return actionEnums;
    }

    public ErrorMessage getMessage() {
        return message;
    }
}
