/*
 * Declares an empty final subclass of m_2 that adds no members of its own.
 */
package com.fenmelix.rpmlive;

import androidx.car.app.m_2;

public final class CarService extends m_2 {}
