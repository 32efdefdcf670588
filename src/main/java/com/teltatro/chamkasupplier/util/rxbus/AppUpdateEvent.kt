package com.teltatro.chamkasupplier.util.rxbus

/**
 * Published when the store lists a newer version than the installed one.
 */
class AppUpdateEvent
