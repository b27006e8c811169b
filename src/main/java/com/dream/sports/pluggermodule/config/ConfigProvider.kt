package com.dream.sports.pluggermodule.config

/** The plugger's configuration that CoreClient holds for its plugins; CoreClient reads none of it. */
interface ConfigProvider
