package com.example.csmall;

public final class R {
}
