package com.belvezo.answer.student.event;

/**
 * A push said an exam starts: screens that listen open the question bank.
 */
public class ExamStartEvent {
}
