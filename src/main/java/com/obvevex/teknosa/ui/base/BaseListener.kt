/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.obvevex.teknosa.ui.base

interface BaseListener
