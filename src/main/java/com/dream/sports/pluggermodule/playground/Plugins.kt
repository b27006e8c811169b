package com.dream.sports.pluggermodule.playground

/** The plugins the plugger hosts, by the name each is registered and configured under. */
enum class Plugins(val pluginName: String) {
    EVENTS("events"),
    EXPERIMENTS("experiments")
}
