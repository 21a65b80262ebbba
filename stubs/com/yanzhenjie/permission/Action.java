package com.yanzhenjie.permission;

import java.util.List;

/** Stands in for AndPermission's Action: told the granted or the denied permissions. */
public interface Action {
    void onAction(List<String> permissions);
}
