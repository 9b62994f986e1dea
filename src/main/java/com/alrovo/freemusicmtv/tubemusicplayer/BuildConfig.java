package com.alrovo.freemusicmtv.tubemusicplayer;

public final class BuildConfig {
}
