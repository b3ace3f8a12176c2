/*
 * Package-private callback that receives three float angle values reported during rotation.
 */
package com.belvezo.answer.student.view.photoview;

interface OnRotateListener {

    void onRotate(float nowAngle, float roundDegrees, float diffDegrees);
}
